package app.pelrario;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataHelper. */
public final class PelraRioViewModel extends ViewModel {
    public final PrisaVioHelper dataHelper;

    public PelraRioViewModel(PrisaVioHelper dataHelper) {
        this.dataHelper = dataHelper;
    }
}
