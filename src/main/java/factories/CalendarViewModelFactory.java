/*
 * Gives ViewModelProvider the reminder screen's view model, built over the one CalendarRepository
 * the factory was constructed with.
 */
package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import calendar.CalendarRepository;
import reminders.ReminderViewModel;

/** Builds the reminder screen's view model over the calendar repository. */
public final class CalendarViewModelFactory implements ViewModelProvider.Factory {
    public final CalendarRepository repository;

    public CalendarViewModelFactory(CalendarRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so callers must ask for ReminderViewModel, or the cast fails
        // where the result is used.
        return (T) new ReminderViewModel(this.repository);
    }
}
