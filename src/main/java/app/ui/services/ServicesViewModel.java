package app.ui.services;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** The services screen's view model: holds the data helper. */
public final class ServicesViewModel extends ViewModel {
    public final PrisaVioHelper dataHelper;

    public ServicesViewModel(PrisaVioHelper dataHelper) {
        this.dataHelper = dataHelper;
    }
}
