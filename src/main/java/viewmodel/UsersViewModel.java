package viewmodel;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataMediator. */
public final class UsersViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public UsersViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
