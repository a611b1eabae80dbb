/*
 * Saves the reminder when the save button is clicked. It clears old errors on the six input
 * layouts, then checks the view model's reminder in a fixed order (title, description, start date,
 * end date, start time, end time) and marks only the first missing field. When all checks pass, it
 * turns the start and end parts into epoch milliseconds and builds calendar event values.
 * Depending on isUpdate, it then updates the event whose id the reminder holds or inserts a new
 * one. The id is recorded through repository.saveEventId (in the update case only when one exists)
 * and set on the activity and the reminder, and the activity finishes with that reminder.
 */
package app.reminders;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.View;

import app.model.ReminderModel;

import com.google.android.material.textfield.TextInputLayout;

import calendar.CalendarRepository;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addmember.reminders.reminderActivities.AddReminderActivity;

import app.binding3.ReminderBinding;

import reminders.ReminderViewModel;

import java.util.Calendar;
import java.util.TimeZone;

public final class SaveReminderListener implements View.OnClickListener {
	public final AddReminderActivity activity;
	/**
	 * True updates the reminder's existing event by its id; false inserts a new event.
	 */
	public final boolean isUpdate;

	@Override
	public final void onClick(final View view) {
		boolean z;
		String simpleName;
		final String description;
		final AddReminderActivity activity = this.activity;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
		// Errors from an earlier attempt are cleared first, so a field fixed since then no longer
		// shows one.
		activity.getDataBinding().titleLayout.setErrorEnabled(false);
		activity.getDataBinding().descriptionLayout.setErrorEnabled(false);
		activity.getDataBinding().startDateLayout.setErrorEnabled(false);
		activity.getDataBinding().endDateLayout.setErrorEnabled(false);
		activity.getDataBinding().endTimeLayout.setErrorEnabled(false);
		activity.getDataBinding().startTimeLayout.setErrorEnabled(false);
		final ReminderModel calendarReminderModel = activity.getReminderViewModel().reminder;
		int result;
		if (calendarReminderModel != null) {
			simpleName = calendarReminderModel.getTitle();
		}
		else {
			simpleName = null;
		}
		int n;
		ReminderBinding binding;
		// Marks the first missing field on its input layout; result stays non-negative only when all are set
		validation:
		{
			TextInputLayout layout2;
			String message;
			// A null reminder also yields a null title here, so every later branch can rely on the
			// reminder being non-null.
			if (simpleName != null && simpleName.length() != 0) {
				z = false;
			}
			else {
				z = true;
			}
			if (z) {
				binding = activity.getDataBinding();
				message = activity.getString(R.string.text_please_enter_title);
				layout2 = binding.titleLayout;
			}
			else {
				if (calendarReminderModel != null) {
					description = calendarReminderModel.getDescription();
				}
				else {
					description = null;
				}
				if (description != null && description.length() != 0) {
					z = false;
				}
				else {
					z = true;
				}
				if (z) {
					binding = activity.getDataBinding();
					message = activity.getString(R.string.text_please_enter_description);
					layout2 = binding.descriptionLayout;
				}
				else {
					// The date text counts as missing only when it is non-null and empty; null
					// text passes, and the year, month and day numbers then decide. For example,
					// startDate "" gives the start date error, while null text with all three
					// numbers set passes.
					if (calendarReminderModel == null || (simpleName = calendarReminderModel.getStartDate()) == null || simpleName.length() != 0) {
						z = false;
					}
					else {
						z = true;
					}
					if (!z && calendarReminderModel.getStartYear() != null && calendarReminderModel.getStartMonth() != null && calendarReminderModel.getStartDay() != null) {
						if ((simpleName = calendarReminderModel.getEndDate()) == null || simpleName.length() != 0) {
							z = false;
						}
						else {
							z = true;
						}
						if (!z && calendarReminderModel.getEndYear() != null && calendarReminderModel.getEndMonth() != null && calendarReminderModel.getEndDay() != null) {
							// The start and end times follow the same rule, with the hour and
							// minute numbers deciding.
							if ((simpleName = calendarReminderModel.getStartTime()) == null || simpleName.length() != 0) {
								z = false;
							}
							else {
								z = true;
							}
							if (!z && calendarReminderModel.getStartHour() != null && calendarReminderModel.getStartMin() != null) {
								if ((simpleName = calendarReminderModel.getEndTime()) == null || simpleName.length() != 0) {
									z = false;
								}
								else {
									z = true;
								}
								if (!z && calendarReminderModel.getEndHour() != null && calendarReminderModel.getEndMin() != null) {
									// The only path that leaves result non-negative; breaking out
									// skips the setError below.
									result = 1;
									break validation;
								}
								binding = activity.getDataBinding();
								message = activity.getString(R.string.text_please_enter_end_time);
								layout2 = binding.endTimeLayout;
							}
							else {
								binding = activity.getDataBinding();
								message = activity.getString(R.string.text_please_enter_start_time);
								layout2 = binding.startTimeLayout;
							}
						}
						else {
							binding = activity.getDataBinding();
							message = activity.getString(R.string.text_please_enter_end_date);
							layout2 = binding.endDateLayout;
						}
					}
					else {
						binding = activity.getDataBinding();
						message = activity.getString(R.string.text_please_enter_start_date);
						layout2 = binding.startDateLayout;
					}
				}
			}
			// Shows the first failing field's message, and result -1 keeps the save from running.
			layout2.setError(message);
			n = -1;
			result = (n);
		}
		if (result >= 0) {
			final ReminderViewModel reminderViewModel = activity.getReminderViewModel();
			final ReminderModel reminder = reminderViewModel.reminder;
			final CalendarRepository repository = reminderViewModel.repository;
			repository.getClass();
			Log.i("RemRep", (reminder != null) ? (reminder.getTitle() + "," + reminder.getDescription() + ", " + reminder.getStartYear() + ", " + reminder.getStartMonth() + ", " + reminder.getStartDay() + ", " + reminder.getStartHour() + ", " + reminder.getStartMin() + "\n" + reminder.getEndYear() + ", " + reminder.getEndMonth() + ", " + reminder.getEndDay() + ", " + reminder.getEndHour() + ", " + reminder.getEndMin()) : "You got null");
			ContentValues values;
			if (reminder != null) {
				// getInstance uses the default time zone, the same zone written as eventTimezone
				// below.
				Calendar instance = Calendar.getInstance();
				final Integer startYear = reminder.getStartYear();
				kotlin.jvm.internal.Intrinsics.checkNotNull(startYear);
				final int startYearValue = startYear;
				final Integer startMonth = reminder.getStartMonth();
				kotlin.jvm.internal.Intrinsics.checkNotNull(startMonth);
				final int startMonthValue = startMonth;
				final Integer startDay = reminder.getStartDay();
				kotlin.jvm.internal.Intrinsics.checkNotNull(startDay);
				final int startDayValue = startDay;
				final Integer startHour = reminder.getStartHour();
				kotlin.jvm.internal.Intrinsics.checkNotNull(startHour);
				final int startHourValue = startHour;
				final Integer startMin = reminder.getStartMin();
				kotlin.jvm.internal.Intrinsics.checkNotNull(startMin);
				// The month is the 0-based value from the date picker and the hour is the hour of
				// day. Seconds and milliseconds are not set, so they keep the values of the
				// current moment from getInstance.
				instance.set(startYearValue, startMonthValue, startDayValue, startHourValue, startMin);
				final long timeInMillis = instance.getTimeInMillis();
				// A fresh instance is taken for the end time, again carrying the current seconds
				// and milliseconds.
				instance = Calendar.getInstance();
				final Integer endYear = reminder.getEndYear();
				kotlin.jvm.internal.Intrinsics.checkNotNull(endYear);
				final int endYearValue = endYear;
				final Integer endMonth = reminder.getEndMonth();
				kotlin.jvm.internal.Intrinsics.checkNotNull(endMonth);
				final int endMonthValue = endMonth;
				final Integer endDay = reminder.getEndDay();
				kotlin.jvm.internal.Intrinsics.checkNotNull(endDay);
				final int endDayValue = endDay;
				final Integer endHour = reminder.getEndHour();
				kotlin.jvm.internal.Intrinsics.checkNotNull(endHour);
				final int endHourValue = endHour;
				final Integer endMin = reminder.getEndMin();
				kotlin.jvm.internal.Intrinsics.checkNotNull(endMin);
				instance.set(endYearValue, endMonthValue, endDayValue, endHourValue, endMin);
				final long endTimeInMillis = instance.getTimeInMillis();
				values = new ContentValues();
				// Keys are CalendarContract.Events column names, with times in epoch milliseconds.
				values.put("dtstart", timeInMillis);
				values.put("dtend", endTimeInMillis);
				values.put("title", reminder.getTitle());
				values.put("description", reminder.getDescription());
				values.put("calendar_id", 1);
				values.put("eventTimezone", TimeZone.getDefault().getID());
				values.put("hasAlarm", 1);
			}
			else {
				values = null;
			}
			Long savedEventId;
			if (reminder != null) {
				final boolean update = this.isUpdate;
				final Object context = repository.context;
				long parseLong;
				if (update) {
					Uri eventUri;
					final Number eventId = reminder.getEventId();
					// Without an event id no URI is built, so no update runs and the log shows
					// null.
					if (eventId != null) {
						eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId.longValue());
					}
					else {
						eventUri = null;
					}
					// update returns the number of rows changed, which is only logged.
					Log.i("CalendarRepository", new StringBuilder("Rows updated: ").append(String.valueOf((eventUri != null) ? ((Application) context).getContentResolver().update(eventUri, values, null, null) : null)).toString());
					final Number eventId2 = reminder.getEventId();
					if (eventId2 != null) {
						repository.saveEventId(eventId2.longValue());
					}
					// Keeps the existing id, which is null when the reminder has none.
					savedEventId = reminder.getEventId();
				}
				else {
					// The returned URI ends in the new row id, so a URI ending in /57 yields 57; a
					// null URI or last segment leaves -1.
					final Uri insertedUri = ((Application) context).getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
					parseLong = -1;
					if (insertedUri != null) {
						final String lastPathSegment = insertedUri.getLastPathSegment();
						if (lastPathSegment != null) {
							parseLong = Long.parseLong(lastPathSegment);
						}
					}
					// saveEventId is called with -1 as well when the insert gave no id.
					repository.saveEventId(parseLong);
					savedEventId = parseLong;
				}
			}
			else {
				savedEventId = -1L;
			}
			// Copied onto the reminder so the object handed to finishWithReminder carries the
			// event id.
			activity.reminderId = savedEventId;
			final ReminderModel currentReminder = activity.getReminderViewModel().reminder;
			if (currentReminder != null) {
				currentReminder.setEventId(activity.reminderId);
			}
			activity.finishWithReminder(activity.getReminderViewModel().reminder);
		}
	}

	public SaveReminderListener(final AddReminderActivity activity, final boolean isUpdate) {
		this.activity = activity;
		this.isUpdate = isUpdate;
	}
}
