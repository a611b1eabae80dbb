package app.syrito;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import prisavio.PrisaVioHelper;

/**
 * Holds the PrisaVioHelper. The constructor rejects a null helper.
 */
public final class DietPlanViewModel extends ViewModel{
    public final PrisaVioHelper mediator;

    public DietPlanViewModel(PrisaVioHelper prisaVioHelper) {
        Intrinsics.checkNotNullParameter(prisaVioHelper, "dataMediator");
        this.mediator = prisaVioHelper;
    }
}
