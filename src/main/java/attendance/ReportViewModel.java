/*
 * Keeps the PrisaVioHelper passed at construction as dataMediator and rejects a null one at once,
 * so holders of this view model can rely on it.
 */
package attendance;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class ReportViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public ReportViewModel(PrisaVioHelper prisaVioHelper) {
        Intrinsics.checkNotNullParameter(prisaVioHelper, "dataMediator");
        this.dataMediator = prisaVioHelper;
    }
}
