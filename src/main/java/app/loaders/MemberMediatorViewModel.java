package app.loaders;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class MemberMediatorViewModel extends ViewModel {

    public final PrisaVioHelper mediator;

    /**
     * Keeps the given PrisaVioHelper. The field is final, so each view model holds exactly one
     * helper.
     */
    public MemberMediatorViewModel(PrisaVioHelper prisaVioHelper) {
        d7.a_2.k(prisaVioHelper, "dataMediator");
        this.mediator = prisaVioHelper;
    }
}
