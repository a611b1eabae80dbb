/*
 * Handles clicks on the attendance screen, with the fixed index choosing one of five actions and
 * the binding setting presenter before installation. Every branch first requires a presenter.
 * Index 0 toggles between the search row and the title, 1 finishes the activity, 2 opens a date
 * picker and 3 does nothing further. Any other index starts a Firestore read of today's attendance
 * document and observes its result on the activity.
 */
package app.binding3;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.SearchView;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.home.members.attendance.AttendanceActivity;
import app.attendance.AttendanceViewModel;
import app.util.DateHelper;
import app.util.ErrorReporter;
import app.gym.callbacks.GymTaskListener;
import app.gym.callbacks.KindAdapter;
import app.gym.callbacks.GymRepository;
import app.handlers.ResultHandler;
import app.result.ResultLiveData;
import attendance.ReportDateSetListener;
import workoutplan.GymAppManager;

import java.util.Calendar;
import java.util.List;

/**
 * Click handler for the attendance screen; {@code index} selects the action.
 */
public final class AttendanceClickListener implements View.OnClickListener {
    public AttendanceViewModel presenter;
    public final int index;

    public AttendanceClickListener(int i) {
        this.index = i;
    }

    @Override
    public final void onClick(View v) {
        // Nested tests dispatch on the index: for index 2, the first two tests pass and the third
        // fails, so the date-picker branch below runs.
        int action = this.index;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        // Load today's attendance list
                        AttendanceViewModel attendanceViewModel = presenter;
                        attendanceViewModel.getClass();
                        Intrinsics.checkNotNullParameter(v, "view");
                        AttendanceActivity attendanceActivity = (AttendanceActivity) attendanceViewModel.attendanceListener;
                        AttendanceViewModel viewModel = attendanceActivity.getViewModel();
                        List attendanceList2 = AttendanceActivity.attendanceList;
                        // The Firestore document under gymowners/{velbeVanId}/attendanceList is
                        // keyed by this day string.
                        String today = DateHelper.getToday();
                        viewModel.dataMediator.getClass();
                        GymRepository sharedClient = GymAppManager.getSharedClient();
                        ResultLiveData resultLiveData = null;
                        // Without a shared client no request is sent and resultLiveData stays
                        // null, so the checkNotNull below throws instead of observing.
                        if (sharedClient != null) {
                            ResultLiveData resultLiveData2 = new ResultLiveData();
                            ErrorReporter.trackTask(resultLiveData2, 2,
                                    sharedClient.firestore.collection("gymowners").document(sharedClient.velbeVanId)
                                    .collection("attendanceList").document(today)
                                    .get().addOnCompleteListener(new GymTaskListener(sharedClient, resultLiveData2, today)));
                            resultLiveData = resultLiveData2;
                        }
                        Intrinsics.checkNotNull(resultLiveData);
                        // The result is observed with the activity as owner and passed through the
                        // adapter to the result handler.
                        ResultHandler resultHandler = new ResultHandler(attendanceActivity, 8);
                        resultLiveData.observe(attendanceActivity, new KindAdapter(resultHandler, 16));
                        return;
                    }
                    // Index 3 only requires that a presenter and a view exist.
                    this.presenter.getClass();
                    Intrinsics.checkNotNullParameter(v, "view");
                    return;
                }
                AttendanceViewModel attendanceViewModel2 = this.presenter;
                attendanceViewModel2.getClass();
                Intrinsics.checkNotNullParameter(v, "view");
                AttendanceActivity attendanceActivity2 = (AttendanceActivity) attendanceViewModel2.attendanceListener;
                attendanceActivity2.getClass();
                // The dialog opens on today's date. Calendar fields 1, 2 and 5 are year,
                // zero-based month and day of month, so 15 March gives month 2.
                Calendar instance = Calendar.getInstance();
                new DatePicker(attendanceActivity2);
                new DatePickerDialog(attendanceActivity2, new ReportDateSetListener(1, attendanceActivity2, instance), instance.get(1), instance.get(2), instance.get(5)).show();
                return;
            }
            AttendanceViewModel attendanceViewModel3 = this.presenter;
            attendanceViewModel3.getClass();
            Intrinsics.checkNotNullParameter(v, "view");
            ((AttendanceActivity) attendanceViewModel3.attendanceListener).finish();
            return;
        }
        AttendanceViewModel attendanceViewModel4 = this.presenter;
        attendanceViewModel4.getClass();
        Intrinsics.checkNotNullParameter(v, "view");
        AttendanceActivity attendanceActivity3 = (AttendanceActivity) attendanceViewModel4.attendanceListener;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. A hidden search row is shown, the title
        // is hidden and the icon becomes a close icon.
        if (attendanceActivity3.getBinding().attendanceBinding.searchLayout.getVisibility() == 8) {
            attendanceActivity3.getBinding().attendanceBinding.searchLayout.setVisibility(0);
            attendanceActivity3.getBinding().attendanceBinding.titleText.setVisibility(8);
            attendanceActivity3.getBinding().attendanceBinding.searchToggleIcon.setImageResource(R.drawable.ic_action_close);
            return;
        }
        // Closing search hides the row, restores the title and search icon, and then empties the
        // toolbar search view's query text.
        attendanceActivity3.getBinding().attendanceBinding.searchLayout.setVisibility(8);
        attendanceActivity3.getBinding().attendanceBinding.titleText.setVisibility(0);
        attendanceActivity3.getBinding().attendanceBinding.searchToggleIcon.setImageResource(R.drawable.ic_search_search_24dp);
        ((SearchView) attendanceActivity3.getBinding().attendanceBinding.toolbar.searchView).setQuery("", true);
    }
}
