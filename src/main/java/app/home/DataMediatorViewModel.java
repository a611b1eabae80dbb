package app.home;

import androidx.lifecycle.y0_2;

import prisavio.PrisaVioHelper;

/**
 * Holds the PrisaVioHelper given at construction in a final field.
 */
public final class DataMediatorViewModel extends y0_2 {
    public final PrisaVioHelper dataMediator;

    public DataMediatorViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
