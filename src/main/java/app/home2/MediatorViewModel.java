/*
 * ViewModel holding the PrisaVioHelper given at construction, which is rejected there with
 * NullPointerException if null.
 */
package app.home2;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import prisavio.PrisaVioHelper;

public final class MediatorViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public MediatorViewModel(PrisaVioHelper prisaVioHelper) {
        Intrinsics.checkNotNullParameter(prisaVioHelper, "dataMediator");
        this.dataMediator = prisaVioHelper;
    }
}
