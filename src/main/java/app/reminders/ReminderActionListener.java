/*
 * Handles clicks on the reminder screen, selected by an action code given at construction. Codes 0
 * to 4 call into the activity to close it or to open a date or time picker. Any other code deletes
 * the reminder's calendar event through the content resolver of the view model's repository
 * context. On a non-negative row count it then shows a toast and finishes the activity with no
 * reminder.
 */
package app.reminders;

import android.app.Application;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

import app.model.ReminderModel;

import calendar.CalendarRepository;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addmember.reminders.reminderActivities.AddReminderActivity;

import prisavio.AppUtils;

import reminders.ReminderViewModel;

public final class ReminderActionListener implements View.OnClickListener {
	public final int action;
	public final AddReminderActivity activity;

	@Override
	public final void onClick(final View view) {
		final AddReminderActivity activity = this.activity;
		// 0 closes, 1/2 pick the start/end date, 3/4 pick the start/end time, anything else deletes the event
		switch (this.action) {
			case 0: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.finish();
				return;
			}
			case 1: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.showDatePicker(true);
				return;
			}
			case 2: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.showDatePicker(false);
				return;
			}
			case 3: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.showTimePicker(true);
				return;
			}
			case 4: {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.showTimePicker(false);
				return;
			}
		}
		// Reached only for codes outside 0 to 4, since each of those cases returns.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
		final ReminderViewModel reminderViewModel = activity.getReminderViewModel();
		// Stays null unless the view model holds a reminder with an event id; when it stays null
		// the check below throws, so this action needs a saved event.
		Integer n = null;
		final ReminderModel calendarReminderModel = reminderViewModel.reminder;
		if (calendarReminderModel != null) {
			final Number eventId = calendarReminderModel.getEventId();
			if (eventId != null) {
				final long longValue = eventId.longValue();
				final CalendarRepository calendarReminderRepository = reminderViewModel.repository;
				calendarReminderRepository.getClass();
				// Appends the id to the events URI, so id 42 addresses the row at events/42.
				final Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, longValue);
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventUri, "withAppendedId(CalendarC…nts.CONTENT_URI, eventId)");
				n = (((Application) calendarReminderRepository.context).getContentResolver().delete(eventUri, null, null));
			}
		}
		kotlin.jvm.internal.Intrinsics.checkNotNull(n);
		// delete returns a row count, so this test also passes with 0 when no row matched.
		if (n >= 0) {
			final String message = activity.getString(R.string.text_reminder_deleted_successfully);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.text_…der_deleted_successfully)");
			AppUtils.showToast(activity, message);
			activity.finishWithReminder(null);
		}
	}

	public ReminderActionListener(final AddReminderActivity activity, final int action) {
		this.action = action;
		this.activity = activity;
	}
}
