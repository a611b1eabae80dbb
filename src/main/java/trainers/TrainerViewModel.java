package trainers;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataMediator. */
public final class TrainerViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public TrainerViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
