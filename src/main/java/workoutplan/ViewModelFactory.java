package workoutplan;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.pelrario.listeners.UpdateMemberViewModel;
import app.ui.packages.PackagesViewModel;
import app.ui.services.ServicesViewModel;
import app.updateservice.UpdateServiceDataViewModel;

import prisavio.PrisaVioHelper;

import renew.RenewPackageViewModel;

import viewmodel.UsersViewModel;

/**
 * Builds the view model of a member package or service screen from the data helper: 1 packages, 2
 * renew, 3 services, 4 a bill's payment, 5 a service's payment, 6 the selected members list.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final PrisaVioHelper dataMediator;
    public final int kind;

    public ViewModelFactory(PrisaVioHelper dataMediator, int kind) {
        this.dataMediator = dataMediator;
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (kind) {
            case 1:
                return (T) new PackagesViewModel(dataMediator);
            case 2:
                return (T) new RenewPackageViewModel(dataMediator);
            case 3:
                return (T) new ServicesViewModel(dataMediator);
            case 4:
                return (T) new UpdateMemberViewModel(dataMediator);
            case 6:
                return (T) new UsersViewModel(dataMediator);
            default:
                return (T) new UpdateServiceDataViewModel(dataMediator);
        }
    }
}
