/*
 * Handles clicks on a meal row in PlanListAdapter, using the MealListActivity behind the adapter's
 * listener and the meal at the stored position. Action 0 shows a confirmation dialog about
 * deleting the meal, with Yes wired to a DialogClickListener that carries the meal id and
 * position. Any other action opens the meal with openMeal.
 */
package app.meal;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.delete.DismissAlertListener;
import app.gym.handlers.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.meals.MealsModel;
import app.plan.PlanListAdapter;
import kotlin.jvm.internal.Ref.ObjectRef;

import in.elrerel.mygym.ui.mealsActivity.MealListActivity;

import java.util.List;

public final class MealDeleteClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The adapter's listener must be a MealListActivity; any other listener fails the cast on
     * click.
     */
    public final PlanListAdapter owner;
    public final int position;

    public MealDeleteClickListener(PlanListAdapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i4 = this.action;
        int i5 = this.position;
        PlanListAdapter adapter = this.owner;
        switch (i4) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MealListActivity mealsDetail = (MealListActivity) ((MealActions) adapter.listener);
                List list = mealsDetail.meals;
                // A null meals list gives a null meal, and the check below then throws. A position
                // past the list's end throws IndexOutOfBoundsException from get.
                MealsModel meal = (list == null) ? null : (MealsModel) list.get(i5);
                Object valueOf = (meal == null) ? null : meal.getId();
                Intrinsics.checkNotNull(valueOf);
                // The No listener is built before the dialog exists, so it holds this reference
                // and sees the dialog once element is set.
                ObjectRef ref = new ObjectRef();
                AlertDialog.Builder builder = new AlertDialog.Builder(mealsDetail);
                builder.setMessage("Are you sure ?\nYou want to delete this meals");
                builder.setPositiveButton("Yes", new DialogClickListener(mealsDetail, valueOf, i5, 7));
                builder.setNegativeButton("No", new DismissAlertListener(ref, 2));
                Dialog dialog = builder.create();
                // Must be assigned before show, so the No listener has the dialog when the button
                // is pressed.
                ref.element = dialog;
                // Cancelable, so the dialog can also be closed without picking Yes or No.
                dialog.setCancelable(true);
                ((AlertDialog) ref.element).show();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MealListActivity mealsDetail2 = (MealListActivity) ((MealActions) adapter.listener);
                List list2 = mealsDetail2.meals;
                MealsModel validate = (list2 == null) ? null : (MealsModel) list2.get(i5);
                Intrinsics.checkNotNull(validate);
                mealsDetail2.openMeal(validate, i5);
                return;
            }
            // Does the same as case 1, so every action except 0 opens the meal.
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MealListActivity mealsDetail3 = (MealListActivity) ((MealActions) adapter.listener);
                List list3 = mealsDetail3.meals;
                MealsModel validate2 = (list3 == null) ? null : (MealsModel) list3.get(i5);
                Intrinsics.checkNotNull(validate2);
                mealsDetail3.openMeal(validate2, i5);
            }
        }
    }
}
