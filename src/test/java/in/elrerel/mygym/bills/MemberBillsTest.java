/*
 * Tests a member's bills and services through the real screens, starting from the Members tab.
 * home seeds Firestore and then signs in. It stores one owner's Monthly package (1000), a Locker
 * service (300), a member, that member's package bill and its service record. The member's totals
 * are seeded as the bill plus the service: tamount 1000+300, pamount 600+100, damount 400+200.
 * Each test can then check how one action shifts those totals. field reads a stored value back
 * after idling. firstRow and tapRow lay out a list so its rows exist before they are tapped.
 */
package in.elrerel.mygym.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.model.VelbeVan;
import in.elrerel.mygym.AppDriver;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class MemberBillsTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private String memberId;
    private boolean quarterly; // a second package, Quarterly (2500), stored too

    /**
     * Reads its arguments as alternating key and value; an odd count runs past the end of the
     * array.
     */
    private Map<String, Object> doc(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** A signed-in owner with a package, a service and one member with a first bill; the Members tab. */
    private Activity home() throws Exception {
        String email = AppDriver.uniqueEmail();
        VelbeVan owner = AppDriver.registerOwner(email, "secret123", 30);
        String uid = owner.gymownerid;
        db.collection("packages").document("p" + uid).set(doc("packageid", "p" + uid, "gymownerid", uid,
                "packagename", "Monthly", "amount", "1000", "duration", "1"));
        // Read when home runs, so a test must set quarterly before calling home or details.
        if (quarterly) db.collection("packages").document("q" + uid).set(doc("packageid", "q" + uid, "gymownerid", uid,
                "packagename", "Quarterly", "amount", "2500", "duration", "3"));
        db.collection("services").document("s" + uid).set(doc("serviceId", "s" + uid, "gymownerid", uid,
                "servicename", "Locker", "amount", "300"));
        // The member id and the bill id share the owner uid after their first letter, so "b" +
        // memberId.substring(1) names the seeded bill.
        memberId = "m" + uid;
        db.collection("members").document(memberId).set(doc("memberId", memberId, "gymownerid", uid,
                "name", "Ravi", "discount", "0", "email", "ravi@gym.test", "phone", "9000000001", "gender", "Male", "age", 25,
                "trainingtype", "General Training", "packageName", "Monthly", "packageId", "p" + uid,
                "tamount", "1300", "pamount", "700", "damount", "600", "doj", AppDriver.date(-10),
                "pdate", AppDriver.date(-10), "edate", AppDriver.date(20), "createdAt", new Date()));
        // billNo is seeded as -1; showsAndSharesTheMembersBill expects opening the bill to give it
        // a six-digit number.
        db.collection("member-packages").document("b" + uid).set(doc("pelraRioId", "b" + uid, "memberId", memberId,
                "velbevanId", uid, "packageId", "p" + uid, "packageName", "Monthly", "tamount", "1000",
                "pamount", "600", "damount", "400", "discount", "0", "discounttype", "amount", "tax", 0.0,
                "doj", AppDriver.date(-10), "pdate", AppDriver.date(-10), "edate", AppDriver.date(20), "billNo", -1));
        db.collection("member-services").document("s" + memberId).set(doc("memberServiceId", "s" + memberId,
                "memberId", memberId, "velbevanId", uid, "serviceId", "s" + uid, "serviceName", "Locker",
                "tamount", "300", "pamount", "100", "pdate", AppDriver.date(-10)));
        // The seeded writes are flushed before sign-in, so the Members tab loads them.
        AppDriver.idle();
        return AppDriver.signIn(email, "secret123");
    }

    /** Lays out a list of the screen and returns its first row. */
    private View firstRow(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // The width is exact and the height is at most 4000, so the layout manager creates the
        // first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        AppDriver.idle();
        View row = list.getLayoutManager().findViewByPosition(0);
        assertNotNull("no row in " + screen.getResources().getResourceEntryName(listId), row);
        return row;
    }

    /** Taps the view with the given id in the list's first row. */
    private Activity tapRow(Activity screen, int listId, int viewId) {
        // If the row has no view with that id, the row itself is clicked.
        View row = firstRow(screen, listId);
        (row.findViewById(viewId) != null ? row.findViewById(viewId) : row).performClick();
        return AppDriver.next(screen);
    }

    private Activity details() throws Exception {
        return tapRow(home(), R.id.memberRV, R.id.cardview);
    }

    private Activity open(Activity screen, int id) {
        AppDriver.click(screen, id);
        return AppDriver.next(screen);
    }

    private Object field(String collection, String id, String field) {
        com.google.android.gms.tasks.Task<DocumentSnapshot> task = db.collection(collection).document(id).get();
        AppDriver.idle();
        // Assumes the read finished during idle. A missing document yields null for every field,
        // which the delete tests check with assertNull.
        return task.getResult().get(field);
    }

    private boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private void fillAndSave(Activity screen, String paid, int saveId) {
        // The date field is filled with a date 20 days ahead, so the save is not stopped on an
        // empty date.
        AppDriver.type(screen, R.id.jodInputLayout, AppDriver.date(20));
        AppDriver.type(screen, R.id.paidAmountInputLayout, paid);
        AppDriver.idle();
        AppDriver.click(screen, saveId);
    }

    /** Pays 500, then picks Quarterly: the due amount follows it; saves. */
    private void payThenPickQuarterlyAndSave(Activity screen, int saveId) {
        AppDriver.type(screen, R.id.paidAmountInputLayout, "500");
        ((Spinner) screen.findViewById(R.id.packageSpinner)).setSelection(1);
        AppDriver.idle();
        // The second spinner entry must be Quarterly. The total becomes its 2500 and the due is
        // recomputed from the earlier 500 paid: 2500 − 500 = 2000.
        assertEquals("2500", AppDriver.text(screen, R.id.tamountTextView));
        assertEquals("2000", AppDriver.text(screen, R.id.dueAmountTextView));
        AppDriver.type(screen, R.id.jodInputLayout, AppDriver.date(20));
        AppDriver.click(screen, saveId);
    }

    @Test
    public void renewsAPackageWithADiscount() throws Exception {
        Activity renew = open(details(), R.id.renewLayout);
        assertEquals("RenewPackageActivity", renew.getClass().getSimpleName());
        ((RadioButton) renew.findViewById(R.id.amountRb)).setChecked(true);
        // With the amount option checked, the discount of 100 comes off the 1000 package: 900 −
        // 500 paid leaves 400.
        AppDriver.type(renew, R.id.discountEditText, "100");
        AppDriver.type(renew, R.id.paidAmountInputLayout, "500");
        assertEquals("400", AppDriver.text(renew, R.id.dueAmountTextView));
        AppDriver.type(renew, R.id.taxEditText, "10");
        // The tax of 10 acts as a percentage of the discounted total: 900 + 90 = 990, and 990 −
        // 500 = 490.
        assertEquals("490", AppDriver.text(renew, R.id.dueAmountTextView));
        fillAndSave(renew, "500", R.id.addPackage);
        assertTrue(renew.isFinishing());
        // tamount rises by the package's 1000 (1300 → 2300), pamount by the 500 paid (700 → 1200),
        // and damount by the 490 due (600 → 1090).
        assertEquals("2300", field("members", memberId, "tamount"));
        assertEquals("1200", field("members", memberId, "pamount"));
        assertEquals("1090", field("members", memberId, "damount"));
    }

    @Test
    public void refusesAPaidAmountAboveTheTotal() throws Exception {
        Activity renew = open(details(), R.id.renewLayout);
        fillAndSave(renew, "1500", R.id.addPackage);
        // 1500 exceeds the package's 1000, so the save is refused with a message and the member's
        // stored total stays 1300.
        assertTrue(shows(renew.getWindow().getDecorView(), "Paid Amount cannot be greater than total amount"));
        assertEquals("1300", field("members", memberId, "tamount"));
    }

    @Test
    public void addsAPackageFromTheMembersPackages() throws Exception {
        Activity packages = open(details(), R.id.packagesTv);
        assertEquals("ZenvoLinActivity", packages.getClass().getSimpleName());
        Activity add = open(packages, R.id.addButton);
        fillAndSave(add, "1000", R.id.actionButton);
        // A new Monthly bill paid in full adds 1000 to both the total (1300 → 2300) and the paid
        // amount (700 → 1700).
        assertEquals("2300", field("members", memberId, "tamount"));
        assertEquals("1700", field("members", memberId, "pamount"));
    }

    @Test
    public void opensAndDeletesABillFromTheMembersPackages() throws Exception {
        Activity packages = open(details(), R.id.packagesTv);
        // The row tap opens the bill's screen, but the packages screen stays in use and its list
        // is tapped again below.
        assertEquals("UpdatePelraRioActivity", tapRow(packages, R.id.recyclerView, R.id.cardview).getClass().getSimpleName());
        RecyclerView list = packages.findViewById(R.id.recyclerView);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteButton).performClick();
        AppDriver.shownAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // After confirming, the bill is gone and only the service is left in the member's totals:
        // 1300 − 1000 = 300 and 700 − 600 = 100.
        assertNull(field("member-packages", "b" + memberId.substring(1), "pamount"));
        assertEquals("300", field("members", memberId, "tamount"));
        assertEquals("100", field("members", memberId, "pamount"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void editsABillsPayment() throws Exception {
        Activity update = tapRow(details(), R.id.packagesRv, R.id.cardView);
        assertEquals("UpdatePelraRioActivity", update.getClass().getSimpleName());
        AppDriver.type(update, R.id.paidAmountEditText, "1000");
        AppDriver.idle();
        // Paying 1000 on a 1000 bill leaves 0 due.
        assertEquals("0", AppDriver.text(update, R.id.dueAmountTextView));
        AppDriver.click(update, R.id.actionButton);
        assertEquals("1000", field("member-packages", "b" + memberId.substring(1), "pamount"));
        // The bill's old 600 paid is replaced by 1000 (700 − 600 + 1000 = 1100), and its 400 due
        // by 0 (600 − 400 = 200).
        assertEquals("1100", field("members", memberId, "pamount"));
        assertEquals("200", field("members", memberId, "damount"));
    }

    @Test
    public void addsAServiceToTheMember() throws Exception {
        Activity add = open(details(), R.id.servicesTv);
        assertEquals("AddMemberServiceActivity", add.getClass().getSimpleName());
        AppDriver.type(add, R.id.purchaseDateInputLayout, AppDriver.date(0));
        AppDriver.type(add, R.id.paidAmountInputLayout, "100");
        AppDriver.click(add, R.id.actionButton);
        // The Locker's 300 adds to the total (1300 → 1600), and its 200 due after paying 100 adds
        // to the due (600 → 800).
        assertEquals("1600", field("members", memberId, "tamount"));
        assertEquals("800", field("members", memberId, "damount"));
    }

    @Test
    public void editsAServicePayment() throws Exception {
        Activity update = tapRow(details(), R.id.servicesRv, R.id.cardview);
        assertEquals("UpdateMemberServiceActivtiy", update.getClass().getSimpleName());
        AppDriver.type(update, R.id.paidAmountEditText, "300");
        AppDriver.click(update, R.id.actionButton);
        assertEquals("300", field("member-services", "s" + memberId, "pamount"));
        // The service's paid amount goes from 100 to 300 (700 − 100 + 300 = 900), and its 200 due
        // falls to 0 (600 − 200 = 400).
        assertEquals("900", field("members", memberId, "pamount"));
        assertEquals("400", field("members", memberId, "damount"));
    }

    @Test
    public void deletesAServiceFromTheMemberDetailsAndLowersTheTotals() throws Exception {
        firstRow(details(), R.id.servicesRv).findViewById(R.id.deleteButton).performClick();
        AppDriver.shownAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertNull(field("member-services", "s" + memberId, "tamount"));
        // Removing the service takes off its 300 total, 100 paid and 200 due: 1300 → 1000, 700 →
        // 600, 600 → 400.
        assertEquals("1000", field("members", memberId, "tamount"));
        assertEquals("600", field("members", memberId, "pamount"));
        assertEquals("400", field("members", memberId, "damount"));
    }

    @Test
    public void showsAndSharesTheMembersBill() throws Exception {
        Activity bill = tapRow(home(), R.id.memberRV, R.id.billLayout);
        assertEquals("DorsaBexActivity", bill.getClass().getSimpleName());
        assertEquals("Ravi", AppDriver.text(bill, R.id.membername));
        long billNo = ((Number) field("member-packages", "b" + memberId.substring(1), "billNo")).longValue();
        // The -1 seeded in billNo must have been replaced by a number from 100000 to 999999.
        assertTrue(billNo >= 100000 && billNo <= 999999);
        assertEquals("Bill No : " + billNo, AppDriver.text(bill, R.id.tvBillNo));
        // The bill total is shown as a decimal ("1000.0"), while the due amount is shown as stored
        // ("400").
        assertEquals("1000.0", AppDriver.text(bill, R.id.tvTotal));
        assertEquals("400", AppDriver.text(bill, R.id.tvDueAmount));
        AppDriver.click(bill, R.id.shareButton);
        // Sharing must start a chooser rather than a specific app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(bill).getNextStartedActivity().getAction());
    }

    @Test
    public void showsAndSharesTheMembersIdCard() throws Exception {
        Activity card = open(details(), R.id.profileLayout);
        assertEquals("CreateIdCardActivity", card.getClass().getSimpleName());
        AppDriver.click(card, R.id.shareButton);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(card).getNextStartedActivity().getAction());
    }

    @Test
    public void theDueAmountFollowsAPackagePickedAfterThePaidAmountWhenAdding() throws Exception {
        // Set before details(), because home() decides from it whether to store the Quarterly
        // package.
        quarterly = true;
        Activity add = open(open(details(), R.id.packagesTv), R.id.addButton);
        payThenPickQuarterlyAndSave(add, R.id.actionButton);
        // The new Quarterly bill's 2000 due adds to the seeded 600 due, giving 2600.
        assertEquals("2600", field("members", memberId, "damount"));
    }

    @Test
    public void theDueAmountFollowsAPackagePickedAfterThePaidAmountWhenRenewing() throws Exception {
        quarterly = true;
        Activity renew = open(details(), R.id.renewLayout);
        payThenPickQuarterlyAndSave(renew, R.id.addPackage);
        // Renewing gives the same result as adding: 600 + 2000 = 2600 due.
        assertEquals("2600", field("members", memberId, "damount"));
    }
}
