/*
 * Handles clicks for ExerciseListActivity and picks its action from the mode fixed at
 * construction. Mode 0 closes the activity, and any other value opens a new, blank exercise at
 * index 0.
 */
package app.exercise;

import android.view.View;

import app.util.DateHelper;
import app.model.ExerciseModel;


import in.elrerel.mygym.ui.exercise.ExerciseListActivity;

public final class ExerciseClickListener implements View.OnClickListener {

	private final int mode;
	private final ExerciseListActivity activity;

	public ExerciseClickListener(ExerciseListActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int mode = this.mode;
		ExerciseListActivity activity = this.activity;
		switch (mode) {
			case 0:
				{
					DateHelper dateHelper = ExerciseListActivity.dateHelper;
					activity.finish();;
					break;
				}
			default:
				{
					DateHelper dateHelper = ExerciseListActivity.dateHelper;
					String[] stringArray = new String[] { "", "", "" };
					java.util.List<String> list = java.util.Arrays.asList(stringArray);
					// Arrays.asList returns a fixed-size list, so it is copied into an ArrayList
					// and the model gets a resizable list holding three empty strings.
					java.util.ArrayList<String> values = new java.util.ArrayList<String>(list);
					activity.openExercise(new ExerciseModel("", values, ""), 0);
					break;
				}
		}
	}
}
