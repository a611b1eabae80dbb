/*
 * Keeps the PrisaVioHelper passed at construction as dataMediator and rejects null at once, so the
 * meal-saving code can dereference it.
 */
package addmeal;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class MealViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public MealViewModel(PrisaVioHelper prisaVioHelper) {
        Intrinsics.checkNotNullParameter(prisaVioHelper, "dataMediator");
        this.dataMediator = prisaVioHelper;
    }
}
