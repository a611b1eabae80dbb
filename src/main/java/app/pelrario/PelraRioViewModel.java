package app.pelrario;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/**
 * AddPelraRioActivity's view model: holds the data helper.
 */
public final class PelraRioViewModel extends ViewModel {
    public final PrisaVioHelper dataHelper;

    public PelraRioViewModel(PrisaVioHelper dataHelper) {
        this.dataHelper = dataHelper;
    }
}
