package services;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataMediator. */
public final class ServiceViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public ServiceViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
