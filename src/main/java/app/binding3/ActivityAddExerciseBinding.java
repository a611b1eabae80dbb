package app.binding3;

import android.app.Activity;
import android.widget.EditText;

import in.elrerel.quarinix.R;

/** The name field of activity_add_exercise, the form the add-exercise and add-meal screens share. */
public final class ActivityAddExerciseBinding {
    public final EditText exerciseNameInput;

    public ActivityAddExerciseBinding(Activity activity) {
        this.exerciseNameInput = activity.findViewById(R.id.exercisenameedittext);
    }
}
