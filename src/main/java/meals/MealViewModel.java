/*
 * ViewModel whose only state is a required PrisaVioHelper; a null argument throws before the field
 * is assigned.
 */
package meals;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MealViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public MealViewModel(final PrisaVioHelper dataMediator) {
        super();
        Intrinsics.checkNotNullParameter(dataMediator, "dataMediator");
        this.dataMediator = dataMediator;
    }
}
