/*
 * Dismisses a dialog given at construction when a view is clicked. Mode 0 touches the diet plan
 * activity class first and any other mode the workout plan class; both branches then dismiss the
 * same dialog.
 */
package app.delete;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import in.elrerel.mygym.ui.dietPlan.DietPlanActivity;
import in.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        // Held through its AppCompatDialog supertype, since only dismiss is needed.
        AppCompatDialog shownDialog = this.dialog;
        switch (currentMode) {
            case 0:
                // Reading the static field forces the activity class to be initialized.
                int dietInit = DietPlanActivity.classInit;
                // A null dialog fails here rather than at dismiss.
                Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
                shownDialog.dismiss();
                return;
            // Every mode except 0, including negative values, ends here.
            default:
                int workoutInit = WorkoutPlanActivity.classInit;
                Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
                shownDialog.dismiss();
                return;
        }
    }

    public DismissDialogClickListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
