/*
 * ViewModel that only keeps the PrisaVioHelper it is given as a final field and adds no behaviour.
 */
package app.ui.editpackage;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class EditPackageViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public EditPackageViewModel(final PrisaVioHelper dataMediator) {
        super();
        this.dataMediator = dataMediator;
    }

}
