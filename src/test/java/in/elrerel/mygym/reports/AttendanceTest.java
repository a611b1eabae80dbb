/*
 * Robolectric tests of the attendance screen, reached from the owner's home through the open
 * helper. The first seeds four members that differ in plan end and blocked flag, checks one in
 * from today's roster and reads the record back from Firestore under today's date key. It then
 * checks the absent tab and its search. The second picks tomorrow in the header's date picker and
 * expects the future-date toast, with AttendanceActivity.gymId still equal to today's key.
 */
package in.elrerel.mygym.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.attendance.AttendanceAdapter;
import app.model.AttendanceModel;
import app.model.Member;
import app.util.DateHelper;
import in.elrerel.mygym.AppDriver;
import in.elrerel.mygym.ui.home.members.attendance.AttendanceActivity;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /** Members tab -> attendance: only active, unblocked members are on today's roster; a check-in is stored with its time; absent tab and search. */
    @Test
    public void ownerChecksAMemberInToday() throws Exception {
        String email = AppDriver.uniqueEmail();
        String owner = AppDriver.registerOwner(email, "secret123", 30).gymownerid;
        Member asha = Seed.member(owner, "Asha", 10, "01-Jan-1990", false);
        Seed.member(owner, "Bela", 10, "01-Jan-1990", false);
        // Ravi's plan ended five days ago and Kiran is blocked, so only Asha and Bela should reach
        // today's roster, which the count of 2 below checks.
        Seed.member(owner, "Ravi", -5, "01-Jan-1990", false);
        Seed.member(owner, "Kiran", 10, "01-Jan-1990", true);
        AttendanceActivity attendance = open(AppDriver.signIn(email, "secret123"));

        RecyclerView rows = attendance.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The test does not fix the row order, so Asha's position is looked up in the adapter's
        // list: 0 if she is first, else 1.
        int row = "Asha".equals(((AttendanceAdapter) rows.getAdapter()).attendanceList.get(0).getName()) ? 0 : 1;
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cbAttendanceIn).performClick();
        AppDriver.idle();

        // The path runs gymowners, owner, attendanceList, today's key, attendance, member id. The
        // get stays pending until the idle after it lets the task finish.
        Task<DocumentSnapshot> saved = FirebaseFirestore.getInstance().collection("gymowners").document(owner)
                .collection("attendanceList").document(DateHelper.getToday()).collection("attendance").document(asha.getMemberId()).get();
        AppDriver.idle();
        AttendanceModel record = saved.getResult().toObject(AttendanceModel.class);
        assertTrue(record.isCheckIn());
        // The time must be two digits, a colon and two digits, such as 07:05.
        assertTrue(record.getCheckInTime().matches("\\d\\d:\\d\\d"));
        assertEquals("No Record", record.getCheckOutTime());

        attendance.getBinding().attendanceBinding.radioDetailsTab.performClick();
        AppDriver.idle();
        // The list is fetched again after the tab switch. One row is expected: Bela, the only
        // roster member not checked in.
        rows = attendance.findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        ((SearchView) attendance.getBinding().attendanceBinding.toolbar.searchView).setQuery("ash", true);
        AppDriver.idle();
        // Searching for ash among the absent finds nothing, because Asha, the only name containing
        // it, was checked in.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** The date header refuses a future day and keeps today. */
    @Test
    public void aFutureDateIsRefused() throws Exception {
        AttendanceActivity attendance = open(AppDriver.newOwnerHome(30));
        attendance.getBinding().attendanceBinding.titleText.performClick();
        AppDriver.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar.add rolls over month and year, so on the last day of a month this selects the
        // 1st of the next month.
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(attendance.getString(R.string.toast_error_future_records), ShadowToast.getTextOfLatestToast());
        assertEquals(DateHelper.getToday(), AttendanceActivity.gymId);
    }

    /**
     * Clicks the attendance entry on home and casts the activity that follows. Any other activity
     * type fails with ClassCastException.
     */
    private static AttendanceActivity open(Activity home) {
        AppDriver.click(home, R.id.attendanceTv);
        return (AttendanceActivity) AppDriver.next(home);
    }
}
