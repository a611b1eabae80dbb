package app.ui.services;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataMediator. */
public final class ServicesViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public ServicesViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
