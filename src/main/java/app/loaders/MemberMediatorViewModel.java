package app.loaders;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class MemberMediatorViewModel extends ViewModel {

    public final PrisaVioHelper mediator;

    /**
     * Keeps the given PrisaVioHelper. The field is final, so each view model holds exactly one
     * helper.
     */
    public MemberMediatorViewModel(PrisaVioHelper prisaVioHelper) {
        Intrinsics.checkNotNullParameter(prisaVioHelper, "dataMediator");
        this.mediator = prisaVioHelper;
    }
}
