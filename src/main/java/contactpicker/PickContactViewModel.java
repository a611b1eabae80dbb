package contactpicker;

import androidx.lifecycle.ViewModel;

import contactsource.ContactRepository;

/** The contact picker's view model; the screen sets the repository before loading. */
public final class PickContactViewModel extends ViewModel {
    public ContactRepository contactRepository;
}
