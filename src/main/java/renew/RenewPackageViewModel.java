package renew;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataMediator. */
public final class RenewPackageViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public RenewPackageViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
