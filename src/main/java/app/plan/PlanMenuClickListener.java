/*
 * Opens the edit popup for one diet or workout plan row when its option button is tapped. The
 * adapter, holder and position are captured when PlanListAdapter binds the row. The type code
 * picks the activity class that the adapter's listener is cast to, the menu resource, and the code
 * handed to MenuItemClickHandler.
 */
package app.plan;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.WorkoutPlanListener;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.dietPlan.DietPlanActivity;
import in.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlanMenuClickListener implements View.OnClickListener {
    // 0 for the diet plan list, otherwise the workout plan list
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final PlanViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Diet plans use the edit_menu_meal menu and code 2, and pass the captured position so
            // the handler acts on the row that was bound.
            case 0:
                PlanListAdapter planListAdapter = (PlanListAdapter) this.adapter;
                PlanViewHolder planViewHolder = this.holder;
                int i = this.position;
                Intrinsics.checkNotNullParameter(planListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(planViewHolder, "$holder");
                DietPlanActivity dietPlanActivity = (DietPlanActivity) ((DietPlanListener) planListAdapter.listener);
                // getClass() here only forces a NullPointerException if the listener is null,
                // before the popup is built.
                dietPlanActivity.getClass();
                // The clicked view parameter is replaced by the holder's option button, so the
                // popup is always anchored to that row's button.
                view = planViewHolder.optionButton;
                Intrinsics.checkNotNullParameter(view, "view");
                // The popup needs the activity as its context. The casts above throw
                // ClassCastException if the adapter was built with a listener of another class.
                PopupMenu popupMenu = new PopupMenu(dietPlanActivity, view);
                popupMenu.getMenuInflater().inflate(R.menu.edit_menu_meal, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MenuItemClickHandler(i, 2, dietPlanActivity));
                popupMenu.show();
                return;
            default:
                // Workout plans mirror the diet branch, using edit_menu_workout and code 3.
                PlanListAdapter planListAdapter2 = (PlanListAdapter) this.adapter;
                PlanViewHolder planViewHolder2 = this.holder;
                int i2 = this.position;
                Intrinsics.checkNotNullParameter(planListAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(planViewHolder2, "$holder");
                WorkoutPlanActivity workoutPlanActivity = (WorkoutPlanActivity) ((WorkoutPlanListener) planListAdapter2.listener);
                workoutPlanActivity.getClass();
                view = planViewHolder2.optionButton;
                Intrinsics.checkNotNullParameter(view, "view");
                PopupMenu popupMenu2 = new PopupMenu(workoutPlanActivity, view);
                popupMenu2.getMenuInflater().inflate(R.menu.edit_menu_workout, popupMenu2.getMenu());
                popupMenu2.setOnMenuItemClickListener(new MenuItemClickHandler(i2, 3, workoutPlanActivity));
                popupMenu2.show();
                return;
        }
    }

    public PlanMenuClickListener(RecyclerView.Adapter adapter, PlanViewHolder planViewHolder, int i, int i2) {
        this.type = i2;
        this.adapter = adapter;
        this.holder = planViewHolder;
        this.position = i;
    }
}
