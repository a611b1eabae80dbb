/*
 * Keeps the PrisaVioHelper given at construction as mediator. The constructor rejects null, so
 * mediator is never null once the object is built.
 */
package app.rallato;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDataViewModel extends ViewModel {
    public final PrisaVioHelper mediator;

    public ReportDataViewModel(PrisaVioHelper prisaVioHelper) {
        super();
        Intrinsics.checkNotNullParameter(prisaVioHelper, "dataMediator");
        this.mediator = prisaVioHelper;
    }
}
