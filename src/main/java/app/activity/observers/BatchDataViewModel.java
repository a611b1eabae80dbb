/*
 * Holds the PrisaVioHelper given at construction as mediator for the add-batch screen. The
 * constructor rejects null, so mediator is never null.
 */
package app.activity.observers;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BatchDataViewModel extends ViewModel {
    public final PrisaVioHelper mediator;

    public BatchDataViewModel(PrisaVioHelper prisaVioHelper) {
        super();
        Intrinsics.checkNotNullParameter(prisaVioHelper, "dataMediator");
        this.mediator = prisaVioHelper;
    }
}
