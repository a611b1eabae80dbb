package services;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** The service editor's view model: holds the data helper. */
public final class ServiceViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public ServiceViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
