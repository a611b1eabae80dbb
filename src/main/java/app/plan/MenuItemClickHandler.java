/*
 * Handles the edit/delete popup of one row. The type of owner depends on kind: a PeopleAdapter for
 * kind 1, a DietPlanActivity for kind 2, and a WorkoutPlanActivity for any other kind. index
 * points into that owner's list and is read when the item is clicked. Member rows go straight to
 * the list's callback. Plan rows open the name dialog on edit, or on delete a yes/no dialog whose
 * Yes button deletes.
 */
package app.plan;

import android.app.AlertDialog;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.gym.handlers.DialogClickListener;
import app.gym.handlers.PeopleAdapter;
import app.gym.handlers.PlanActionCallback;
import app.model.Member;
import app.model.DietPlanModel;
import app.model.WorkoutPlanModel;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.dietPlan.DietPlanActivity;
import in.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity;

/**
 * Edit/delete popup of one row. Kind 1 a member (the member list's callback edits or deletes it);
 * 2 diet plans, 3 workout plans: edit opens the name dialog for that plan, delete asks first, then
 * DialogClickListener deletes the plan (4 diet, 8 workout).
 */
public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final int index;
    public final int kind;
    public final Object owner;

    public MenuItemClickHandler(int index, int kind, Object owner) {
        this.index = index;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AlertDialog.Builder builder;
        // Any menu item other than edit counts as delete, for members and plans alike.
        if (this.kind == 1) {
            PeopleAdapter adapter = (PeopleAdapter) this.owner;
            Member member = (Member) adapter.items.get(this.index);
            PlanActionCallback callback = (PlanActionCallback) adapter.listener;
            if (item.getItemId() == R.id.edit) {
                callback.onEdit(this.index, member);
            } else {
                callback.onDelete(this.index, member);
            }
            return true;
        }
        if (this.kind == 2) {
            DietPlanActivity activity = (DietPlanActivity) this.owner;
            DietPlanModel plan = (DietPlanModel) activity.dietPlans.get(this.index);
            if (item.getItemId() == R.id.edit) {
                // The dialog gets the plan's current name, its id and its row index.
                activity.showDietPlanDialog(plan.getDietPlanName(), plan.getDietPlanId(), this.index);
                return true;
            }
            // Only the Yes button is set here. The message and the No button are added below,
            // once, for both plan types.
            builder = new AlertDialog.Builder(activity).setPositiveButton("Yes", new DialogClickListener(activity, plan.getDietPlanId(), this.index, 4));
        } else {
            WorkoutPlanActivity activity = (WorkoutPlanActivity) this.owner;
            WorkoutPlanModel plan = (WorkoutPlanModel) activity.workoutPlans.get(this.index);
            if (item.getItemId() == R.id.edit) {
                activity.showWorkoutPlanDialog(plan.getWorkoutPlanName(), plan.getWorkoutPlanId(), this.index);
                return true;
            }
            // Kind 8 tells DialogClickListener the id belongs to a workout plan, as kind 4 does
            // for a diet plan.
            builder = new AlertDialog.Builder(activity).setPositiveButton("Yes", new DialogClickListener(activity, plan.getWorkoutPlanId(), this.index, 8));
        }
        // No has no listener, so it only closes the dialog. Every branch returns true to mark the
        // click as handled.
        builder.setMessage("Are you sure ?\nYou want to delete this plan").setNegativeButton("No", null).create().show();
        return true;
    }
}
