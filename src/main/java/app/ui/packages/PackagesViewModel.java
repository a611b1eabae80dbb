/*
 * ViewModel that only keeps the PrisaVioHelper passed to its constructor as a final field.
 */
package app.ui.packages;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class PackagesViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public PackagesViewModel(final PrisaVioHelper dataMediator) {
        super();
        this.dataMediator = dataMediator;
    }

}
