package app.ui.actions;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/**
 * ViewModel that holds the PrisaVioHelper. Screens reach it through viewModel.dataMediator.
 */
public final class DataMediatorViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public DataMediatorViewModel(PrisaVioHelper dataMediator) {
        d7.a_2.k(dataMediator, "dataMediator");
        this.dataMediator = dataMediator;
    }
}
