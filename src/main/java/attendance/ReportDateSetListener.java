/*
 * Handles dates picked from a date dialog, in two ways chosen by type. Type 0 writes the date into
 * a text view of CollectionsFragment and, once a start date exists, filters its member plans and
 * service plans to the from–to range and refreshes both summaries. Any other type picks an
 * attendance day in AttendanceActivity: it shows and loads that day only when the day is not after
 * the reference Calendar held in extra. Both paths build the date from the picker's year, month
 * and day, keeping the current time of day.
 */
package attendance;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import app.model.PelraRioBill;
import app.model.MemberService;

import app.util.DateHelper;

import prisavio.AppUtils;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.home.members.attendance.AttendanceActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * context and extra are untyped and cast according to type: a fragment with a text view for 0, and
 * an activity with a Calendar otherwise.
 */
public final class ReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int type;
    public final Object context;
    public final Object extra;

    public ReportDateSetListener(int type, Object obj, Object obj2) {
        this.type = type;
        this.context = obj;
        this.extra = obj2;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.type) {
            case 0:
                CollectionsFragment collectionsFragment = (CollectionsFragment) this.context;
                AppCompatTextView appCompatTextView = (AppCompatTextView) this.extra;
                Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the month is zero-based, as
                // the picker gives it.
                Calendar calendar = Calendar.getInstance();
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                Date time = calendar.getTime();
                // The target view may be null, in which case nothing is written but the filtering
                // below still runs.
                if (appCompatTextView != null) {
                    appCompatTextView.setText(AppUtils.formatDate(time));
                }
                AppCompatTextView appCompatTextView2 = collectionsFragment.fromDateTextView;
                Intrinsics.checkNotNull(appCompatTextView2);
                // While the start field still shows the select placeholder, nothing is filtered
                // and the user is asked to pick a start date first.
                if (Intrinsics.areEqual(appCompatTextView2.getText().toString(), collectionsFragment.getString(R.string.text_select))) {
                    Toast.makeText(collectionsFragment.requireActivity(), collectionsFragment.getString(R.string.select_start_date), 0).show();
                } else {
                    AppCompatTextView appCompatTextView3 = collectionsFragment.fromDateTextView;
                    Intrinsics.checkNotNull(appCompatTextView3);
                    String fromDate = appCompatTextView3.getText().toString();
                    AppCompatTextView appCompatTextView4 = collectionsFragment.toDateTextView;
                    Intrinsics.checkNotNull(appCompatTextView4);
                    String toDate = appCompatTextView4.getText().toString();
                    // A plan is kept when AppUtils.isDateInRange accepts its pdate for the from
                    // and to strings shown in the two fields.
                    List list = collectionsFragment.memberPlans;
                    ArrayList filteredPlans;
                    if (list != null) {
                        ArrayList arrayList = new ArrayList();
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            if (AppUtils.isDateInRange(fromDate, toDate, ((PelraRioBill) next).getPdate())) {
                                arrayList.add(next);
                            }
                        }
                        filteredPlans = arrayList;
                    } else {
                        // A missing plan list gives an empty list, so the summary is still
                        // refreshed, with nothing in it.
                        filteredPlans = new ArrayList();
                    }
                    Intrinsics.checkNotNull(filteredPlans);
                    ArrayList rallaToList = new java.util.ArrayList(filteredPlans);
                    List list2 = collectionsFragment.servicePlans;
                    ArrayList arrayList2 = new ArrayList();
                    // The same rule is applied to service plans; a null list leaves arrayList2
                    // empty.
                    if (list2 != null) {
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it3 = list2.iterator();
                        while (it3.hasNext()) {
                            Object next2 = it3.next();
                            if (AppUtils.isDateInRange(fromDate, toDate, ((MemberService) next2).getPdate())) {
                                arrayList3.add(next2);
                            }
                        }
                        arrayList2 = arrayList3;
                    }
                    Intrinsics.checkNotNull(arrayList2);
                    ArrayList serviceList = new java.util.ArrayList(arrayList2);
                    // The summaries receive copies of the filtered lists, not the fragment's
                    // stored lists.
                    collectionsFragment.updatePlanSummary(rallaToList);
                    collectionsFragment.updateServiceSummary(serviceList);
                }
                break;
            default:
                AttendanceActivity attendanceActivity = (AttendanceActivity) this.context;
                // extra is the reference Calendar that picked dates are compared against.
                Calendar calendar2 = (Calendar) this.extra;
                List attendanceList = AttendanceActivity.attendanceList;
                Intrinsics.checkNotNullParameter(attendanceActivity, "this$0");
                Calendar calendar3 = Calendar.getInstance();
                calendar3.set(1, year);
                calendar3.set(2, month);
                calendar3.set(5, dayOfMonth);
                attendanceActivity.getViewModel();
                Date time2 = calendar3.getTime();
                Intrinsics.checkNotNullExpressionValue(time2, "selectedCalenderDate.time");
                String selectedDate = AppUtils.formatDate(time2);
                Intrinsics.checkNotNullExpressionValue(selectedDate, "formatDate(localDate)");
                // The selected date is logged under the tag myDate.
                Log.i("myDate", selectedDate);
                // Only today or earlier dates can be shown.
                if (calendar3.getTime().before(calendar2.getTime()) || Intrinsics.areEqual(selectedDate, DateHelper.getToday())) {
                    attendanceActivity.getBinding().attendanceBinding.titleText.setText(selectedDate);
                    // The selected date string is also stored in the static
                    // AttendanceActivity.gymId before attendance is fetched for that date.
                    AttendanceActivity.gymId = selectedDate;
                    attendanceActivity.fetchAttendance(selectedDate);
                } else {
                    // A later date only shows a toast, and the title and stored date stay
                    // unchanged.
                    String string3 = attendanceActivity.getString(R.string.toast_error_future_records);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.toast_error_future_records)");
                    AppUtils.showToast(attendanceActivity, string3);
                }
                break;
        }
    }
}
