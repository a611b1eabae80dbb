package reminders;

import androidx.lifecycle.ViewModel;

import app.model.ReminderModel;
import calendar.CalendarRepository;

/** The reminder being edited and the calendar repository that saves it. */
public final class ReminderViewModel extends ViewModel {
    public ReminderModel reminder;
    public final CalendarRepository repository;

    public ReminderViewModel(CalendarRepository repository) {
        this.repository = repository;
    }
}
