/*
 * Robolectric test that drives the owner's screens to create a workout plan named Push Day in the
 * add dialog, open it from the list and save a Bench Press exercise with a 3 x 10 entry. It then
 * reads Firestore back: the first workout document's id builds the path of that plan's exercise
 * subcollection.
 */
package in.elrerel.mygym.plans;

import static in.elrerel.mygym.AppDriver.*;
import static in.elrerel.mygym.plans.Rows.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class WorkoutPlanTest {

    @Test
    public void ownerAddsWorkoutPlanThenAddsExercise() throws Exception {
        Activity plans = gymRow(R.id.workoutPlan);
        click(plans, R.id.addButton);
        // The plan name goes into the most recently shown dialog, which the add button is expected
        // to have opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dietNameEditText)).setText("Push Day");
        dialog.findViewById(R.id.adddietplandialog).performClick();
        idle();
        tapRow(plans, R.id.workoutplanRv, 0, R.id.mainLayout);
        Activity exercises = next(plans);
        assertEquals("Push Day", text(exercises, R.id.TitleTextView));
        click(exercises, R.id.actionButton);
        Activity addExercise = next(exercises);
        type(addExercise, R.id.exercisenameedittext, "Bench Press");
        // This click is expected to add a row to the exercise list, and the first row's field then
        // receives the sets text.
        click(addExercise, R.id.addexerciseitem);
        ((EditText) row(addExercise, R.id.exerciseNameRv, 0, R.id.fooditemedittext)).setText("3 x 10");
        click(addExercise, R.id.actionButton);
        assertTrue(addExercise.isFinishing());
        String planId = ownerDocs("workout").get(0).getId();
        assertEquals("Bench Press", ownerDocs("workout/" + planId + "/exercise").get(0).get("name"));
    }
}
