package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/**
 * ViewModel that holds the PrisaVioHelper. Screens reach it through viewModel.dataMediator.
 */
public final class DataMediatorViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public DataMediatorViewModel(PrisaVioHelper dataMediator) {
        Intrinsics.checkNotNullParameter(dataMediator, "dataMediator");
        this.dataMediator = dataMediator;
    }
}
