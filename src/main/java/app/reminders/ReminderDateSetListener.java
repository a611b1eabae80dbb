/*
 * Handles a date picked on the reminder screen. It writes the picked year, month and day into the
 * start or end fields of the view model's reminder, chosen by isStartDate, and shows the date text
 * in the matching start or end date view.
 */
package app.reminders;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import app.model.ReminderModel;

import in.elrerel.mygym.ui.addmember.reminders.reminderActivities.AddReminderActivity;

public final class ReminderDateSetListener implements DatePickerDialog.OnDateSetListener {
	public final boolean isStartDate;
	public final AddReminderActivity activity;

	@Override
	public final void onDateSet(final DatePicker view, final int i, final int month, final int day) {
		final AddReminderActivity activity = this.activity;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
		// The month is shown 1-based and unpadded: day 5 of January shows as "<year>-1-5".
		final StringBuilder sb = new StringBuilder();
		sb.append(i);
		sb.append("-");
		// DatePicker months run 0 to 11, so 1 is added only for display.
		sb.append(month + 1);
		sb.append("-");
		sb.append(day);
		final String string = sb.toString();

        TextView dateView;
		if (this.isStartDate) {
			// The reminder is fetched again before each setter, and a null reminder just skips
			// that setter.
			final ReminderModel calendarReminderModel = activity.getReminderViewModel().reminder;
			if (null != calendarReminderModel) {
				calendarReminderModel.setStartYear(i);
			}
			final ReminderModel monthReminder = activity.getReminderViewModel().reminder;
			if (null != monthReminder) {
				// The raw 0-based month is stored, which is what Calendar.set expects when
				// SaveReminderListener turns these fields into event times.
				monthReminder.setStartMonth(month);
			}
			final ReminderModel dayReminder = activity.getReminderViewModel().reminder;
			if (null != dayReminder) {
				dayReminder.setStartDay(day);
			}
            dateView = activity.getDataBinding().startDateView;
		}
		else {
			final ReminderModel calendarReminderModel = activity.getReminderViewModel().reminder;
			if (null != calendarReminderModel) {
				calendarReminderModel.setEndYear(i);
			}
			final ReminderModel monthReminder = activity.getReminderViewModel().reminder;
			if (monthReminder != null) {
				monthReminder.setEndMonth(month);
			}
			final ReminderModel dayReminder = activity.getReminderViewModel().reminder;
			if (dayReminder != null) {
				dayReminder.setEndDay(day);
			}
            dateView = activity.getDataBinding().endDateView;
		}

        // The text is set even when the reminder is null, in which case no field was stored.
        dateView.setText(string);
	}

	public ReminderDateSetListener(final AddReminderActivity activity, final boolean isStartDate) {
		this.isStartDate = isStartDate;
		this.activity = activity;
	}
}
