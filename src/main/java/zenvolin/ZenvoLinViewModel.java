/*
 * A ViewModel that only keeps the data mediator given at construction and adds no state of its
 * own.
 */
package zenvolin;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class ZenvoLinViewModel extends ViewModel {

    public final PrisaVioHelper dataMediator;

    public ZenvoLinViewModel(PrisaVioHelper dataMediator) {
        super();
        this.dataMediator = dataMediator;
    }

}
