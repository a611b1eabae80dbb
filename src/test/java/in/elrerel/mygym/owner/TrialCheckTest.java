/*
 * Exercises the subscription checks run on sign-in. An owner already past expiry gets a blocking
 * alert that leads to the purchase screen, where a seeded plan is chosen and bought. The owner's
 * expiry must stay unchanged because no payment completes. The SIM country sets the pricing:
 * rupees only and no extra alert for India, and a dollar figure plus a PayPal notice elsewhere. An
 * owner with five days left is warned once per day.
 */
package in.elrerel.mygym.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.model.VelbeVan;
import in.elrerel.mygym.AppDriver;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class TrialCheckTest {

    @Test
    public void anExpiredTrialBlocksHomeAndThePurchaseStaysUnpaid() throws Exception {
        Activity purchase = expiredOwnerBuysAsSimOf("in");
        // Robolectric keeps the network country per context: the screen's own is set, and its rows bound again.
        shadowOf((TelephonyManager) purchase.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("in");
        ((RecyclerView) purchase.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
        AppDriver.idle();
        assertTrue(AppDriver.shows(purchase, "Rs.100.0"));
        // Buying ends in the generic error toast, the sign that no purchase went through.
        assertEquals(purchase.getString(R.string.global_err_msz), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outsideIndiaThePlansAreConvertedAndBuyShowsThePayPalNoticeFirst() throws Exception {
        Activity purchase = expiredOwnerBuysAsSimOf("us");
        // For a non-Indian SIM the row adds the plan's dollar amount after the rupee figure.
        assertTrue(AppDriver.shows(purchase, "Rs.420.0  or  $6.0"));
        AlertDialog paypal = AppDriver.shownAlert();
        assertEquals(purchase.getString(R.string.to_use_paypal_instruction), AppDriver.message(paypal));
        // Accepting the PayPal notice carries the purchase on, and it ends in the same error toast
        // as the Indian path.
        paypal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(purchase.getString(R.string.global_err_msz), ShadowToast.getTextOfLatestToast());
    }

    /** An expired owner on a phone of the SIM's country: blocked Home, the purchase screen, a plan, Buy; stays unpaid. */
    private static Activity expiredOwnerBuysAsSimOf(String country) throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The country is set on the application's TelephonyManager before sign-in, so screens that
        // read it through the application see it.
        shadowOf(telephony).setSimCountryIso(country);
        Map<String, Object> plan = new HashMap<>();
        plan.put("name", "Yearly");
        plan.put("currencySymbol", "Rs.");
        plan.put("amountAfterDiscount", 100.0);
        plan.put("amountInDollar", 6.0);
        // A single plan is seeded under a fixed id, and the test later taps row 0 expecting it.
        FirebaseFirestore.getInstance().collection("subscriptions").document("yearly").set(plan);
        String email = AppDriver.uniqueEmail();
        // -1 registers an owner already past expiry, which brings up the blocking alert on
        // sign-in.
        VelbeVan owner = AppDriver.registerOwner(email, "secret123", -1);
        Activity home = AppDriver.signIn(email, "secret123");

        AlertDialog blocking = AppDriver.shownAlert();
        assertTrue(blocking.isShowing());
        // The alert is not cancelable, so Back or an outside tap cannot dismiss it, and the
        // positive button is the way on.
        assertFalse(shadowOf(blocking).isCancelable());
        assertTrue(AppDriver.message(blocking).contains("Free trial"));
        blocking.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity purchase = AppDriver.next(home);
        assertEquals("PurchaseSubscriptionActivity", purchase.getClass().getSimpleName());

        RecyclerView plans = purchase.findViewById(R.id.recyclerView);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.click(purchase, R.id.buyButton);
        // Only the Indian path is checked for no alert here. The US case reads its PayPal alert
        // after this helper returns.
        if (country.equals("in")) assertNull(AppDriver.shownAlert());
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("gymowners").document(owner.gymownerid).get();
        AppDriver.idle();
        // An unchanged expirydate shows that the purchase was not recorded.
        assertEquals(owner.getExpirydate(), read.getResult().get("expirydate"));
        return purchase;
    }

    @Test
    public void aWeekOrLessLeftWarnsOnceADay() throws Exception {
        Activity home = AppDriver.newOwnerHome(5);
        AlertDialog warning = AppDriver.shownAlert();
        assertTrue(warning.isShowing());
        // The message is the string resource followed by the day count, here 5 from registration.
        assertEquals(home.getString(R.string.subs_expire_in) + " 5 days.", AppDriver.message(warning));
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        ((in.elrerel.mygym.ui.home.HomeActivity) home).checkSubscriptionExpiry();
        assertNull(AppDriver.shownAlert());
    }
}
