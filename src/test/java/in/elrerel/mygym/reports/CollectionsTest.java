/*
 * Robolectric tests of the collections report. The seededHome helper writes three members with one
 * bill each and two services at staggered payment dates, then signs in and opens the collections
 * view. assertTotals compares seven text views, in a fixed order, with the expected strings. One
 * test checks the all-time totals and the unpaid members list; the other sets a From date and
 * checks the narrowed totals.
 */
package in.elrerel.mygym.reports;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.model.Member;
import in.elrerel.mygym.AppDriver;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /** Collections totals over the owner's bills and services; the unpaid tile lists the unpaid member. */
    @Test
    public void collectionTotalsLeadToTheMemberList() throws Exception {
        Activity home = seededHome();
        // Members 3. Total is 1000+2000+1500=4500, received is 1000+1000+0=2000 and due is
        // 0+1000+1500=2500. Of the services, one is paid in full (300 of 300), one has a balance
        // (100 of 300) and none is unpaid.
        assertTotals(home, "3", "4500", "2000", "2500", "1", "1", "0");
        assertEquals("500", AppDriver.text(home, R.id.tv_admission_fee));
        AppDriver.click(home, R.id.unpaidAmountMembersLayout);
        Activity users = AppDriver.next(home);
        assertEquals("Unpaid Members", users.getIntent().getStringExtra("message"));
        // Only the member named Unpaid paid nothing. Part paid 1000 of 2000, and only one row is
        // expected.
        assertEquals(1, ((RecyclerView) users.findViewById(R.id.memberRV)).getAdapter().getItemCount());
    }

    /** A From date keeps only the bills and services paid from that day to the To date. */
    @Test
    public void aDateRangeFiltersTheTotals() throws Exception {
        Activity home = seededHome();
        pick(home, R.id.fromDateLayout, -5);
        // Five days back drops the day -30 bill and service. The bills of Part (day -2) and Unpaid
        // (today) give 2 members, 3500 total, 1000 received and 2500 due. Only Part's day -1
        // service, which has a balance, remains.
        assertTotals(home, "2", "3500", "1000", "2500", "0", "1", "0");
    }

    private static Activity seededHome() throws Exception {
        String email = AppDriver.uniqueEmail();
        String owner = AppDriver.registerOwner(email, "secret123", 30).gymownerid;
        Member paid = Seed.member(owner, "Paid", 20, "01-Jan-1990", false);
        Member part = Seed.member(owner, "Part", 20, "01-Jan-1990", false);
        Member unpaid = Seed.member(owner, "Unpaid", 20, "01-Jan-1990", false);
        // Payments sit 30, 2 and 0 days back and services 30 and 1 days back, so a From date five
        // days back splits them.
        Seed.bill(owner, paid.getMemberId(), 1000, 1000, 500, AppDriver.date(-30));
        Seed.bill(owner, part.getMemberId(), 2000, 1000, 0, AppDriver.date(-2));
        Seed.bill(owner, unpaid.getMemberId(), 1500, 0, 0, AppDriver.date(0));
        Seed.service(owner, paid.getMemberId(), 300, 300, AppDriver.date(-30));
        Seed.service(owner, part.getMemberId(), 300, 100, AppDriver.date(-1));
        Activity home = AppDriver.signIn(email, "secret123");
        AppDriver.click(home, R.id.collection);
        return home;
    }

    /** Members, total, received and due of all plans; then the service counts full paid, balance left, unpaid. */
    private static void assertTotals(Activity home, String... expected) {
        int[] ids = {R.id.totalMembersTextView, R.id.totalAmountTextView, R.id.receivedAmountTextView,
                R.id.remainingAmountTextView, R.id.fpaidTextView, R.id.rbalanceTextView, R.id.uAmountTextView};
        for (int i = 0; i < ids.length; i++) {
            // The resource entry name is the assertion message, so a failure names the mismatched
            // view.
            assertEquals(home.getResources().getResourceEntryName(ids[i]), expected[i], AppDriver.text(home, ids[i]));
        }
    }

    private static void pick(Activity home, int row, int daysFromToday) {
        AppDriver.click(home, row);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }
}
