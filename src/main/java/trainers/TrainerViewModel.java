package trainers;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** The trainer editors' view model (ExerciseViewModelFactory 14). */
public final class TrainerViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public TrainerViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
