/*
 * Handles a click on a diet plan screen control. The integer mode is fixed at construction and
 * read on every click: modes 0 and 1 close the DietPlanActivity, and any other mode opens its plan
 * dialog.
 */
package app.delete;

import android.view.View;

import in.elrerel.mygym.ui.dietPlan.DietPlanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityFinishListener implements View.OnClickListener {
    public final int mode;
    public final DietPlanActivity activity;

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        DietPlanActivity dietPlanActivity = this.activity;
        // Modes 0 and 1 run identical code. Every other value goes to the default branch, so mode
        // 2 or -1 both open the dialog.
        switch (currentMode) {
            case 0:
                // Reading the static field forces the activity class to be initialized.
                int closeInit = DietPlanActivity.classInit;
                // Fails at once if the stored activity reference is null, before finish is called.
                Intrinsics.checkNotNullParameter(dietPlanActivity, "this$0");
                dietPlanActivity.finish();
                return;
            case 1:
                int backInit = DietPlanActivity.classInit;
                Intrinsics.checkNotNullParameter(dietPlanActivity, "this$0");
                dietPlanActivity.finish();
                return;
            default:
                int addInit = DietPlanActivity.classInit;
                Intrinsics.checkNotNullParameter(dietPlanActivity, "this$0");
                // All three arguments are passed as null, so the dialog receives no existing
                // values.
                dietPlanActivity.showDietPlanDialog(null, null, null);
                return;
        }
    }

    public ActivityFinishListener(DietPlanActivity dietPlanActivity, int mode) {
        this.mode = mode;
        this.activity = dietPlanActivity;
    }
}
