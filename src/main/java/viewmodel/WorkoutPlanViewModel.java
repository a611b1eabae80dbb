package viewmodel;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through mediator. */
public final class WorkoutPlanViewModel extends ViewModel {
    public final PrisaVioHelper mediator;

    public WorkoutPlanViewModel(PrisaVioHelper mediator) {
        this.mediator = mediator;
    }
}
