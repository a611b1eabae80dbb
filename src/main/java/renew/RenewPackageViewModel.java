package renew;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/**
 * RenewPackageActivity's view model: holds the data helper.
 */
public final class RenewPackageViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public RenewPackageViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
