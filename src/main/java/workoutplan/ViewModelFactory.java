package workoutplan;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.pelrario.listeners.UpdateMemberViewModel;
import app.ui.packages.PackagesViewModel;
import app.ui.services.ServicesViewModel;
import app.updateservice.UpdateServiceDataViewModel;
import prisavio.PrisaVioHelper;
import renew.RenewPackageViewModel;

/**
 * Builds the view model of the package and service screens, chosen by the code the screen passes:
 * 1 packages, 2 renew a package, 3 services, 4 update a member's package, 5 update a member's
 * service.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final PrisaVioHelper dataMediator;
    public final int code;

    public ViewModelFactory(PrisaVioHelper dataMediator, int code) {
        this.dataMediator = dataMediator;
        this.code = code;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (code) {
            case 1:
                return new PackagesViewModel(dataMediator);
            case 2:
                return new RenewPackageViewModel(dataMediator);
            case 3:
                return new ServicesViewModel(dataMediator);
            case 4:
                return new UpdateMemberViewModel(dataMediator);
            default:
                return new UpdateServiceDataViewModel(dataMediator);
        }
    }
}
