package profile;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataMediator. */
public final class ProfileViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public ProfileViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
