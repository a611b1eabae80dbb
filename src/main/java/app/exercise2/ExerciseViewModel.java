/*
 * Holds the PrisaVioHelper given at construction; the add-exercise save reads it before each
 * write.
 */
package app.exercise2;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class ExerciseViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public ExerciseViewModel(PrisaVioHelper dataMediator) {
        super();
        this.dataMediator = dataMediator;
    }
}
