/*
 * A ViewModel whose only state is the PrisaVioHelper passed to its constructor, kept in a public
 * final field.
 */
package app.exercise;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class ExerciseViewModel extends ViewModel {

	public final PrisaVioHelper dataMediator;

	public ExerciseViewModel(PrisaVioHelper dataMediator) {
		super();
		this.dataMediator = dataMediator;
	}
}
