package app.addservice;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import prisavio.PrisaVioHelper;

/**
 * Holds the PrisaVioHelper. The constructor rejects a null helper.
 */
public final class AddServiceViewModel extends ViewModel {
    public final PrisaVioHelper mediator;

    public AddServiceViewModel(PrisaVioHelper prisaVioHelper) {
        Intrinsics.checkNotNullParameter(prisaVioHelper, "dataMediator");
        this.mediator = prisaVioHelper;
    }
}
