package common;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataMediator. */
public final class DefaultViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public DefaultViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
