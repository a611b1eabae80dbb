/*
 * Dismisses an AlertDialog when a dialog button is pressed. The dialog is read from a Kotlin
 * Ref.ObjectRef holder, so it can be stored there after this listener is built. The mode only
 * chooses which activity class is touched first: diet plan, exercise list, meal list, or workout
 * plan for any other value. Every branch then performs the same dismissal.
 */
package app.delete;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.util.DateHelper;
import in.elrerel.mygym.ui.dietPlan.DietPlanActivity;
import in.elrerel.mygym.ui.exercise.ExerciseListActivity;
import in.elrerel.mygym.ui.mealsActivity.MealListActivity;
import in.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class DismissAlertListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Shared mutable holder. Its element must hold an AlertDialog by the time a click arrives.
     */
    public final Ref.ObjectRef alertDialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentMode = this.mode;
        Ref.ObjectRef holder = this.alertDialog;
        switch (currentMode) {
            case 0:
                // Reading the static field forces the activity class to be initialized.
                int dietInit = DietPlanActivity.classInit;
                Intrinsics.checkNotNullParameter(holder, "$alertDialog");
                Object dietDialog = holder.element;
                // A holder that was never filled fails here. A holder with a non-AlertDialog
                // element fails on the cast below.
                Intrinsics.checkNotNull(dietDialog);
                ((AlertDialog) dietDialog).dismiss();
                return;
            case 1:
                // Reading the static dateHelper field initializes the exercise list activity
                // class, as classInit does for the other activities; the value itself is unused.
                DateHelper dateHelper = ExerciseListActivity.dateHelper;
                Intrinsics.checkNotNullParameter(holder, "$alertDialog");
                Object exerciseDialog = holder.element;
                Intrinsics.checkNotNull(exerciseDialog);
                ((AlertDialog) exerciseDialog).dismiss();
                return;
            case 2:
                DateHelper dateHelper2 = MealListActivity.dateHelper;
                Intrinsics.checkNotNullParameter(holder, "$alertDialog");
                Object mealDialog = holder.element;
                Intrinsics.checkNotNull(mealDialog);
                ((AlertDialog) mealDialog).dismiss();
                return;
            // Any mode other than 0, 1 or 2 lands here, for example 3 or a negative number.
            default:
                int workoutInit = WorkoutPlanActivity.classInit;
                Intrinsics.checkNotNullParameter(holder, "$alertDialog");
                Object workoutDialog = holder.element;
                Intrinsics.checkNotNull(workoutDialog);
                ((AlertDialog) workoutDialog).dismiss();
                return;
        }
    }

    public DismissAlertListener(Ref.ObjectRef holder, int mode) {
        this.mode = mode;
        this.alertDialog = holder;
    }
}
