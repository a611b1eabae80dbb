package in.elrerel.mygym.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        Map<String, Object> plan = new HashMap<>();
        plan.put("name", "Yearly");
        plan.put("amountAfterDiscount", 100.0);
        FirebaseFirestore.getInstance().collection("subscriptions").document("yearly").set(plan);
        String email = AppDriver.uniqueEmail();
        VelbeVan owner = AppDriver.registerOwner(email, "secret123", -1);
        Activity home = AppDriver.signIn(email, "secret123");

        AlertDialog blocking = AppDriver.shownAlert();
        assertTrue(blocking.isShowing());
        assertFalse(shadowOf(blocking).isCancelable());
        assertTrue(AppDriver.message(blocking).contains("Free trial"));
        blocking.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity purchase = AppDriver.next(home);
        assertEquals("PurchaseSubscriptionActivity", purchase.getClass().getSimpleName());

        RecyclerView plans = purchase.findViewById(R.id.recyclerView);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.click(purchase, R.id.buyButton);
        AlertDialog paypal = AppDriver.shownAlert();
        if (paypal != null && paypal != blocking) {
            paypal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.idle();
        }
        assertEquals(purchase.getString(R.string.global_err_msz), ShadowToast.getTextOfLatestToast());
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("gymowners").document(owner.gymownerid).get();
        AppDriver.idle();
        assertEquals(owner.getExpirydate(), read.getResult().get("expirydate"));
    }

    @Test
    public void aWeekOrLessLeftWarnsOnceADay() throws Exception {
        Activity home = AppDriver.newOwnerHome(5);
        AlertDialog warning = AppDriver.shownAlert();
        assertTrue(warning.isShowing());
        assertEquals(home.getString(R.string.subs_expire_in) + " 5 days.", AppDriver.message(warning));
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        ((in.elrerel.mygym.ui.home.HomeActivity) home).checkSubscriptionExpiry();
        assertNull(AppDriver.shownAlert());
    }
}
