/*
 * Handles a time picked on the reminder screen. It writes the picked hour and minute into the
 * start or end fields of the view model's reminder, chosen by isStartTime, and shows them as HH:mm
 * text in the matching view.
 */
package app.reminders;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import app.model.ReminderModel;

import in.elrerel.mygym.ui.addmember.reminders.reminderActivities.AddReminderActivity;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
	public final boolean isStartTime;
	public final AddReminderActivity activity;

	@Override
	public final void onTimeSet(final TimePicker timePicker, final int i, final int minute) {
		final AddReminderActivity activity = this.activity;
		String s;
		String n;
		TextView textView;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
		// Pads each part to two digits, so hour 9 and minute 5 show as "09:05" while 14 and 30
		// show as "14:30".
		if (i < 10) {
			s = new StringBuilder("0").append(i).toString();
		}
		else {
			s = String.valueOf(i);
		}
		if (minute < 10) {
			n = new StringBuilder("0").append(minute).toString();
		}
		else {
			n = String.valueOf(minute);
		}
		final String string = s + ":" + n;
		if (this.isStartTime) {
			final ReminderModel calendarReminderModel = activity.getReminderViewModel().reminder;
			if (null != calendarReminderModel) {
				// onTimeSet gives the hour of day from 0 to 23, which SaveReminderListener passes
				// to Calendar.set unchanged.
				calendarReminderModel.setStartHour(i);
			}
			final ReminderModel minuteReminder = activity.getReminderViewModel().reminder;
			if (null != minuteReminder) {
				minuteReminder.setStartMin(minute);
			}
			textView = activity.getDataBinding().startTimeView;
		}
		else {
			final ReminderModel calendarReminderModel = activity.getReminderViewModel().reminder;
			if (calendarReminderModel != null) {
				calendarReminderModel.setEndHour(i);
			}
			final ReminderModel minuteReminder = activity.getReminderViewModel().reminder;
			if (null != minuteReminder) {
				minuteReminder.setEndMin(minute);
			}
			textView = activity.getDataBinding().endTimeView;
		}
		// As with the date, the text is set even if the reminder is null and nothing was stored.
		textView.setText(string);
	}

	public ReminderTimeSetListener(final AddReminderActivity activity, final boolean isStartTime) {
		this.isStartTime = isStartTime;
		this.activity = activity;
	}
}
