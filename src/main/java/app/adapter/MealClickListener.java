/*
 * Handles one tap on an exercise row, reading the activity and the exercise from the adapter at
 * the moment of the click. Kind 1 hands the exercise and its position to the activity. Any other
 * kind shows a Yes/No confirmation whose Yes starts the delete with the exercise id and position.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.delete.DismissAlertListener;
import app.gym.handlers.DialogClickListener;
import app.model.ExerciseModel;
import in.elrerel.mygym.ui.exercise.ExerciseListActivity;
import kotlin.jvm.internal.Ref;

/**
 * An exercise row of ExerciseListActivity (PlanAdapter kind 0): 0 asks, then deletes the exercise
 * (DialogClickListener 5); 1 opens it in the exercise editor.
 */
public final class MealClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    /**
     * Fixed when the listener is created; the exercise is looked up by this position on each
     * click.
     */
    public final int position;
    public final int kind;

    public MealClickListener(PlanAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ExerciseListActivity activity = (ExerciseListActivity) adapter.context;
        ExerciseModel exercise = (ExerciseModel) adapter.items.get(position);
        if (kind == 1) {
            activity.openExercise(exercise, position);
            return;
        }
        // The No listener gets the ref rather than the dialog, because the dialog exists only once
        // show returns. The ref is filled before any button click can read it.
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = new AlertDialog.Builder(activity)
                .setMessage("Are you sure ?\nYou want to delete this exercise")
                .setPositiveButton("Yes", new DialogClickListener(activity, exercise.getId(), position, 5))
                .setNegativeButton("No", new DismissAlertListener(ref, 1))
                .show();
    }
}
