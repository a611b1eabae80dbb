/*
 * Handles the two buttons of the meal list through an action code fixed at construction. Action 0
 * finishes the activity. Any other code asks the activity to open a fresh, blank meal.
 */
package meals;

import app.meals.MealsModel;

import in.elrerel.mygym.ui.mealsActivity.MealListActivity;

import app.util.DateHelper;

import java.util.Arrays;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MealListClickListener implements android.view.View.OnClickListener {
    public final MealListActivity activity;
    public final int action;

    public MealListClickListener(final MealListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        final MealListActivity mealListActivity;
        final int action = this.action;
        switch (action) {
            case 0:
                mealListActivity = this.activity;
                Intrinsics.checkNotNullParameter(mealListActivity, "this$0");
                mealListActivity.finish();
                return;
            default:
                mealListActivity = this.activity;
                Intrinsics.checkNotNullParameter(mealListActivity, "this$0");
                // Three empty entries seed the new meal's list, which is copied into an ArrayList
                // because the list from Arrays.asList cannot grow or shrink.
                final String[] elements = {"", "", ""};
                mealListActivity.openMeal(new MealsModel("", new ArrayList<String>(Arrays.asList(elements)), ""), 0);
        }
    }
}
