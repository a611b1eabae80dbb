package app.addmeal;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataMediator. */
public final class AddMealViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public AddMealViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
