/*
 * A ViewModel that holds only the data mediator passed to its constructor and keeps no state of
 * its own.
 */
package editbatch;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class EditBatchViewModel extends ViewModel {

    public final PrisaVioHelper dataMediator;

    public EditBatchViewModel(PrisaVioHelper dataMediator) {
        super();
        this.dataMediator = dataMediator;
    }

}
