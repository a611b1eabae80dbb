/*
 * Handles checked changes on the three attendance tab radio buttons. The index fixed at
 * construction picks the branch, and the binding assigns presenter before it installs the
 * listener. Each branch acts only when its button becomes checked. Index 0 asks the activity to
 * show its tab fragment. Index 1, and every other index, checks its own tab, unchecks the other
 * two and replaces the frameAttendance container with a new fragment.
 */
package app.binding3;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.home.members.attendance.AttendanceActivity;
import app.attendance.AttendanceViewModel;
import app.attendance2.AbsentFragment;
import app.attendance2.RecordFragment;

/**
 * Reacts to the attendance tab radio buttons; {@code index} selects the tab.
 */
public final class AttendanceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public AttendanceViewModel presenter;
    public final int index;

    public AttendanceCheckListener(int i) {
        this.index = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.index) {
            case 0:
                AttendanceViewModel attendanceViewModel = this.presenter;
                // The getClass call throws NullPointerException when no presenter has been set,
                // before the compound button itself is null-checked.
                attendanceViewModel.getClass();
                Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");
                // An uncheck, with z false, leaves the screen as it is.
                if (z) {
                    ((AttendanceActivity) attendanceViewModel.attendanceListener).showTabFragment();
                    return;
                }
                return;
            case 1:
                AttendanceViewModel attendanceViewModel2 = this.presenter;
                attendanceViewModel2.getClass();
                Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");
                if (z) {
                    AttendanceActivity attendanceActivity = (AttendanceActivity) attendanceViewModel2.attendanceListener;
                    // Unchecking the other two tabs fires their listeners with z false, and they
                    // return at once. Checking this tab again does not change its state, so this
                    // listener is not re-entered.
                    attendanceActivity.getBinding().attendanceBinding.radioSummaryTab.setChecked(false);
                    attendanceActivity.getBinding().attendanceBinding.radioDetailsTab.setChecked(false);
                    attendanceActivity.getBinding().attendanceBinding.radioListTab.setChecked(true);
                    FragmentManager supportFragmentManager = attendanceActivity.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // replace removes whatever fragment sits in frameAttendance and adds a fresh
                    // RecordFragment; commit schedules the change rather than running it
                    // immediately.
                    transaction.replace(R.id.frameAttendance, new RecordFragment());
                    transaction.commit();
                    return;
                }
                return;
            // Index 2, and any index other than 0 and 1, selects the details tab and shows a new
            // AbsentFragment.
            default:
                AttendanceViewModel attendanceViewModel3 = this.presenter;
                attendanceViewModel3.getClass();
                Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");
                if (z) {
                    AttendanceActivity attendanceActivity2 = (AttendanceActivity) attendanceViewModel3.attendanceListener;
                    attendanceActivity2.getBinding().attendanceBinding.radioSummaryTab.setChecked(false);
                    attendanceActivity2.getBinding().attendanceBinding.radioDetailsTab.setChecked(true);
                    attendanceActivity2.getBinding().attendanceBinding.radioListTab.setChecked(false);
                    FragmentManager supportFragmentManager2 = attendanceActivity2.getSupportFragmentManager();
                    supportFragmentManager2.getClass();
                    FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                    transaction2.replace(R.id.frameAttendance, new AbsentFragment());
                    transaction2.commit();
                    return;
                }
                return;
        }
    }
}
