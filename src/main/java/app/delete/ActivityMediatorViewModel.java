package app.delete;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class ActivityMediatorViewModel extends ViewModel {

    public final PrisaVioHelper mediator;

    /**
     * Keeps the given PrisaVioHelper. The field is final, so each view model holds exactly one
     * helper.
     */
    public ActivityMediatorViewModel(PrisaVioHelper prisaVioHelper) {
        d7.a_2.k(prisaVioHelper, "dataMediator");
        this.mediator = prisaVioHelper;
    }
}
