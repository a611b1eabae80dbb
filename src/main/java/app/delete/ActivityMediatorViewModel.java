package app.delete;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class ActivityMediatorViewModel extends ViewModel {

    public final PrisaVioHelper mediator;

    /**
     * Keeps the given PrisaVioHelper. The field is final, so each view model holds exactly one
     * helper.
     */
    public ActivityMediatorViewModel(PrisaVioHelper prisaVioHelper) {
        Intrinsics.checkNotNullParameter(prisaVioHelper, "dataMediator");
        this.mediator = prisaVioHelper;
    }
}
