/*
 * Checks diet plans from the Gym tab. A plan is added through a dialog that refuses a blank name,
 * then opened to add a meal with a food, and the meal is confirmed in the owner's DietPlan
 * collection in Firestore. A second case deletes each blank food row of a new meal from the top.
 */
package in.elrerel.mygym.plans;

import static in.elrerel.mygym.AppDriver.*;
import static in.elrerel.mygym.plans.Rows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import com.google.firebase.firestore.DocumentSnapshot;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class DietPlanTest {

    @Test
    public void ownerAddsDietPlanRefusingBlankNameThenAddsMeal() throws Exception {
        Activity plans = gymRow(R.id.dietPlan);
        assertEquals("DietPlanActivity", plans.getClass().getSimpleName());
        click(plans, R.id.addButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.dietNameEditText);
        dialog.findViewById(R.id.adddietplandialog).performClick();
        idle();
        // With the name blank, the dialog sets an error on the field and stays open.
        assertEquals("Enter Valid Name", String.valueOf(name.getError()));
        assertTrue(dialog.isShowing());
        name.setText("Bulk Plan");
        dialog.findViewById(R.id.adddietplandialog).performClick();
        idle();
        // A non-blank name closes the dialog and puts the plan into the list as its only row.
        assertFalse(dialog.isShowing());
        RecyclerView list = plans.findViewById(R.id.dietplanRv);
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(plans, R.id.dietplanRv, 0, R.id.mainLayout);
        Activity meals = next(plans);
        assertEquals("Bulk Plan", text(meals, R.id.TitleTextView));
        click(meals, R.id.actionButton);
        Activity addMeal = next(meals);
        type(addMeal, R.id.exercisenameedittext, "Breakfast");
        click(addMeal, R.id.addexerciseitem);
        ((EditText) row(addMeal, R.id.exerciseNameRv, 0, R.id.fooditemedittext)).setText("Oats");
        click(addMeal, R.id.actionButton);
        // Saving finishes the add-meal screen, and the meal is then read back from Firestore.
        assertTrue(addMeal.isFinishing());
        // The plan's generated id is read from Firestore to build the path of the meals
        // subcollection.
        String planId = ownerDocs("DietPlan").get(0).getId();
        DocumentSnapshot meal = ownerDocs("DietPlan/" + planId + "/meals").get(0);
        assertEquals("Breakfast", meal.get("name"));
    }

    @Test
    public void deletingTheTopFoodRowUntilNoneLeftEmptiesTheMeal() throws Exception {
        Activity plans = gymRow(R.id.dietPlan);
        click(plans, R.id.addButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dietNameEditText)).setText("Bulk Plan");
        dialog.findViewById(R.id.adddietplandialog).performClick();
        idle();
        tapRow(plans, R.id.dietplanRv, 0, R.id.mainLayout);
        Activity meals = next(plans);
        click(meals, R.id.actionButton);
        Activity addMeal = next(meals); // a new meal opens with three blank food rows
        RecyclerView rows = addMeal.findViewById(R.id.exerciseNameRv);
        assertEquals(3, rows.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            tapRow(addMeal, R.id.exerciseNameRv, 0, R.id.deletenewfooditem); // rows moved up keep their old position
        }
        // Three deletions at position 0 empty the list, so each tap removes the row that is on top
        // at that moment.
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
