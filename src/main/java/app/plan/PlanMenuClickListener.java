package app.plan;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.checks.NullChecks;
import app.menu.MenuResourceInflater;
import app.workout.WorkoutPlanListener;

import com.google.firebase.firestore.auth.MenuItemClickHandler;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.dietPlan.DietPlanActivity;
import in.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity;

/**
 * Opens the edit popup for one plan row. Type 0 uses the diet screen and menu, and any other value
 * uses the workout ones.
 */
public final class PlanMenuClickListener implements View.OnClickListener {
    // 0 for the diet plan list, otherwise the workout plan list
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final PlanViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Starts true so that a popup already showing counts as shown and skips the anchor check.
        boolean shown = true;
        switch (this.type) {
            case 0:
                PlanListAdapter planListAdapter = (PlanListAdapter) this.adapter;
                PlanViewHolder planViewHolder = this.holder;
                int i = this.position;
                NullChecks.checkParameter(planListAdapter, "this$0");
                NullChecks.checkParameter(planViewHolder, "$holder");
                // The adapter's listener must be a DietPlanActivity; any other listener fails here
                // with ClassCastException.
                DietPlanActivity dietPlanActivity = (DietPlanActivity) ((DietPlanListener) planListAdapter.listener);
                // Throws NullPointerException if the activity is null, before any popup is built.
                dietPlanActivity.getClass();
                // The popup anchors to the holder's option button, not to the clicked view passed
                // in.
                view = planViewHolder.optionButton;
                NullChecks.checkParameter(view, "view");
                PopupMenu popupMenu = new PopupMenu(dietPlanActivity, view);
                new MenuResourceInflater(dietPlanActivity).inflate(R.menu.edit_menu_meal, (MenuBuilder) popupMenu.mMenu);
                MenuPopupHelper popupHelper = (MenuPopupHelper) popupMenu.mPopup;
                if (!popupHelper.isShowing()) {
                    if (popupHelper.mAnchorView == null) {
                        shown = false;
                    } else {
                        popupHelper.showPopup(0, 0, false, false);
                    }
                }
                if (!shown) {
                    // A null anchor leaves the popup unshown and throws, so the item handler below
                    // is never set.
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                // The handler gets the position captured at bind time; if rows move without a
                // rebind, it points at the old index.
                popupMenu.mMenuItemClickListener = new MenuItemClickHandler(i, 2, dietPlanActivity);
                return;
            default:
                PlanListAdapter planListAdapter2 = (PlanListAdapter) this.adapter;
                PlanViewHolder planViewHolder2 = this.holder;
                int i2 = this.position;
                NullChecks.checkParameter(planListAdapter2, "this$0");
                NullChecks.checkParameter(planViewHolder2, "$holder");
                // Same steps as the diet branch, but the listener must be a WorkoutPlanActivity.
                WorkoutPlanActivity workoutPlanActivity = (WorkoutPlanActivity) ((WorkoutPlanListener) planListAdapter2.listener);
                workoutPlanActivity.getClass();
                view = planViewHolder2.optionButton;
                NullChecks.checkParameter(view, "view");
                PopupMenu popupMenu2 = new PopupMenu(workoutPlanActivity, view);
                new MenuResourceInflater(workoutPlanActivity).inflate(R.menu.edit_menu_workout, (MenuBuilder) popupMenu2.mMenu);
                MenuPopupHelper popupHelper2 = (MenuPopupHelper) popupMenu2.mPopup;
                if (!popupHelper2.isShowing()) {
                    if (popupHelper2.mAnchorView == null) {
                        shown = false;
                    } else {
                        popupHelper2.showPopup(0, 0, false, false);
                    }
                }
                if (!shown) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                popupMenu2.mMenuItemClickListener = new MenuItemClickHandler(i2, 3, workoutPlanActivity);
                return;
        }
    }

    /**
     * i is the row position and i2 the branch selector, in that order.
     */
    public PlanMenuClickListener(RecyclerView.Adapter adapter, PlanViewHolder planViewHolder, int i, int i2) {
        this.type = i2;
        this.adapter = adapter;
        this.holder = planViewHolder;
        this.position = i;
    }
}
