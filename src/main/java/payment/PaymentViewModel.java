package payment;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataMediator. */
public final class PaymentViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public PaymentViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
