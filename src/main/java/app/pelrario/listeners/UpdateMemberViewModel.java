package app.pelrario.listeners;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataMediator. */
public final class UpdateMemberViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public UpdateMemberViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
