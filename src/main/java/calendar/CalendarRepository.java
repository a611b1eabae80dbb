package calendar;

import android.app.Application;
import android.content.Context;

/**
 * Reminder events in the device calendar: gives the application context for the calendar
 * provider and keeps the id of the last event saved.
 */
public final class CalendarRepository {
    public final Context context;
    public long eventId = -1L;

    public CalendarRepository(Application application) {
        this.context = application;
    }

    public final void saveEventId(long eventId) {
        this.eventId = eventId;
    }
}
