/*
 * Handles a tap on a row's check-in or check-out box. When the shared AttendanceActivity.gymId
 * equals today, it writes the new checked state and a time string into the adapter's list entry,
 * rebinds that row and passes the entry to AttendanceActivity.saveAttendance. Otherwise it shows
 * the cant-update toast and leaves the model unchanged. AttendanceAdapter creates one instance per
 * box on each mode-1 bind, fixing the holder, adapter and position. The two switch branches differ
 * only in which checkbox and which model fields they use.
 */
package app.attendance;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.util.DateHelper;
import prisavio.AppUtils;
import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.home.members.attendance.AttendanceActivity;
import app.model.AttendanceModel;

import java.time.LocalTime;

public final class AttendanceClickListener implements View.OnClickListener {
    /** 0 toggles check-in, any other value toggles check-out. */
    public final int clickType;
    public final AttendanceAdapter adapter;
    public final AttendanceItemViewHolder holder;
    /**
     * The adapter index the row had when it was bound, used directly to index attendanceList.
     */
    public final int position;

    public AttendanceClickListener(AttendanceItemViewHolder attendanceItemViewHolder, AttendanceAdapter attendanceAdapter, int position, int clickType) {
        this.clickType = clickType;
        this.holder = attendanceItemViewHolder;
        this.adapter = attendanceAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String format;
        int type = this.clickType;
        int index = this.position;
        AttendanceAdapter attendanceAdapter = this.adapter;
        AttendanceItemViewHolder attendanceItemViewHolder = this.holder;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(attendanceItemViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(attendanceAdapter, "this$0");
                // A CompoundButton toggles before its click listener runs, so this is the state
                // the user just chose.
                boolean isChecked = attendanceItemViewHolder.binding.cbAttendanceIn.isChecked();
                String selectedDate = AttendanceActivity.gymId;
                if (selectedDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDate");
                    throw null;
                }
                // The date is tested again at click time, not only when the row was bound.
                if (Intrinsics.areEqual(selectedDate, DateHelper.getToday())) {
                    AttendanceModel attendanceModel = (AttendanceModel) attendanceAdapter.attendanceList.get(index);
                    attendanceModel.setCheckIn(isChecked);
                    if (isChecked) {
                        // LocalTime.toString() always starts with HH:mm, so the first five
                        // characters are the hour and minute; for example, 09:05:32.123 becomes
                        // 09:05.
                        String localTime = LocalTime.now().toString();
                        Intrinsics.checkNotNullExpressionValue(localTime, "now().toString()");
                        format = localTime.substring(0, 5);
                        Intrinsics.checkNotNullExpressionValue(format, "this as java.lang.String…ing(startIndex, endIndex)");
                    } else {
                        // Unchecking replaces the time with the literal text No Record.
                        format = "No Record";
                    }
                    attendanceModel.setCheckInTime(format);
                    // Rebinding reruns onBindViewHolder for this row, which recolours the box from
                    // the updated model.
                    attendanceAdapter.notifyItemChanged(index);
                    // The adapter's listener is cast to AttendanceActivity, so saving works only
                    // when the adapter's context is that activity.
                    Object item = attendanceAdapter.attendanceList.get(index);
                    Intrinsics.checkNotNullExpressionValue(item, "attendanceList[position]");
                    ((AttendanceActivity) attendanceAdapter.listener).saveAttendance((AttendanceModel) item);
                    return;
                }
                // For any other date, only a toast is shown and the list entry is not touched.
                Context context = attendanceAdapter.context;
                String message = context.getString(R.string.toast_cant_update_records);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…oast_cant_update_records)");
                AppUtils.showToast(context, message);
                return;
            // Any clickType other than 0 lands here and works on the check-out box and the
            // check-out fields.
            default:
                Intrinsics.checkNotNullParameter(attendanceItemViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(attendanceAdapter, "this$0");
                boolean isCheckedOut = attendanceItemViewHolder.binding.cbAttendanceOut.isChecked();
                String selectedDateOut = AttendanceActivity.gymId;
                if (selectedDateOut == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDate");
                    throw null;
                }
                if (Intrinsics.areEqual(selectedDateOut, DateHelper.getToday())) {
                    AttendanceModel checkOutModel = (AttendanceModel) attendanceAdapter.attendanceList.get(index);
                    checkOutModel.setCheckOut(isCheckedOut);
                    if (isCheckedOut) {
                        String localTimeOut = LocalTime.now().toString();
                        Intrinsics.checkNotNullExpressionValue(localTimeOut, "now().toString()");
                        // Uses the same five-character HH:mm cut as check-in.
                        format = localTimeOut.substring(0, 5);
                        Intrinsics.checkNotNullExpressionValue(format, "this as java.lang.String…ing(startIndex, endIndex)");
                    } else {
                        format = "No Record";
                    }
                    checkOutModel.setCheckOutTime(format);
                    attendanceAdapter.notifyItemChanged(index);
                    Object checkOutItem = attendanceAdapter.attendanceList.get(index);
                    Intrinsics.checkNotNullExpressionValue(checkOutItem, "attendanceList[position]");
                    ((AttendanceActivity) attendanceAdapter.listener).saveAttendance((AttendanceModel) checkOutItem);
                    return;
                }
                Context contextOut = attendanceAdapter.context;
                String messageOut = contextOut.getString(R.string.toast_cant_update_records);
                Intrinsics.checkNotNullExpressionValue(messageOut, "context.getString(R.stri…oast_cant_update_records)");
                AppUtils.showToast(contextOut, messageOut);
                return;
        }
    }
}
