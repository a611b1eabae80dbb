package app.pelrario.listeners;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** The package bill editor's view model: holds the data helper. */
public final class UpdateMemberViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public UpdateMemberViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
