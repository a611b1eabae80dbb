package app.home;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/**
 * Holds the PrisaVioHelper given at construction in a final field.
 */
public final class DataMediatorViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public DataMediatorViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
