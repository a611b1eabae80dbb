package addmeal;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/**
 * Holds only the data helper given at construction. It has no other state.
 */
public final class MealViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public MealViewModel(PrisaVioHelper prisaVioHelper) {
        d7.a_2.k(prisaVioHelper, "dataMediator");
        this.dataMediator = prisaVioHelper;
    }
}
