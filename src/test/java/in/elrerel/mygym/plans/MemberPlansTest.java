/*
 * Covers the plan and measurement screens reached from Add Member. Each test seeds the owner's
 * plans in Firestore, opens a screen for a result, and reads the result code and the serializable
 * extra under intent_key. The measurement screen refuses a blank height until all six fields are
 * filled.
 */
package in.elrerel.mygym.plans;

import static in.elrerel.mygym.AppDriver.*;
import static in.elrerel.mygym.plans.Rows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.meals.MealsModel;
import app.model.DietPlanModel;
import app.model.ExerciseModel;
import app.model.MemberMeasurement;
import app.model.MemberWorkoutPlanModel;
import app.model.WorkoutPlanModel;
import app.model.SyriToPlanModel;
import in.elrerel.quarinix.R;

@RunWith(RobolectricTestRunner.class)
public class MemberPlansTest {

    /** Home -> members fab -> add member -> one of its plan rows. */
    static Activity addMemberRow(Activity home, int rowId) {
        click(home, R.id.fab_menu);
        click(home, R.id.fab_add_member);
        Activity addMember = next(home);
        click(addMember, rowId);
        // The row launches its screen for a result, so the recorded intent is fetched and passed
        // to open to get that screen.
        return open(shadowOf(addMember).getNextStartedActivityForResult().intent);
    }

    @Test
    public void ownerPicksDietPlanFoodForNewMemberAndShares() throws Exception {
        Activity home = newOwnerHome(30);
        String plans = "gymowners/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/DietPlan";
        // A plan and one meal with two foods are written at fixed ids under the signed-in owner's
        // DietPlan path.
        FirebaseFirestore.getInstance().collection(plans).document("p1").set(new DietPlanModel("Cut", "p1"));
        FirebaseFirestore.getInstance().collection(plans + "/p1/meals").document("m1").set(new MealsModel("Lunch", Arrays.asList("Rice", "Dal"), "m1"));
        idle();
        Activity plan = addMemberRow(home, R.id.syriToPlanButton);
        // viewId 0 makes row return the whole first row rather than a view inside it.
        View firstRow = row(plan, R.id.recyclerView, 0, 0);
        // Child 2 of the row's item layout is the food that gets unchecked; with it off, only Rice
        // is left for Lunch in the result.
        View dal = ((android.view.ViewGroup) firstRow.findViewById(R.id.MemberdietplanItemLayout)).getChildAt(2);
        ((CheckBox) dal.findViewById(R.id.mealItemCheckBox)).setChecked(false);
        View layout = plan.findViewById(R.id.layout);
        // The layout gets an exact 1080 width and a height of at most 1920, then is laid out at
        // its measured height, so it has a real size before Share is pressed.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        layout.layout(0, 0, 1080, layout.getMeasuredHeight());
        click(plan, R.id.shareButton);
        Intent share = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        click(plan, R.id.actionButton);
        // Each screen returns its own result code: 1025 here, 1026 for workouts and 1027 for
        // measurements.
        assertEquals(1025, shadowOf(plan).getResultCode());
        SyriToPlanModel picked = (SyriToPlanModel) shadowOf(plan).getResultIntent().getSerializableExtra("intent_key");
        assertEquals("Cut", picked.getDietPlanName());
        assertEquals(Arrays.asList("Rice"), picked.getMealPlanMap().get("Lunch"));
    }

    @Test
    public void ownerPicksWorkoutPlanAndMeasuresNewMember() throws Exception {
        Activity home = newOwnerHome(30);
        String plans = "gymowners/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/workout";
        FirebaseFirestore.getInstance().collection(plans).document("w1").set(new WorkoutPlanModel("Legs", "w1"));
        FirebaseFirestore.getInstance().collection(plans + "/w1/exercise").document("e1").set(new ExerciseModel("Squat", Arrays.asList("5 x 5"), "e1"));
        idle();
        Activity plan = addMemberRow(home, R.id.memberWorkoutPlanButton);
        click(plan, R.id.actionButton);
        assertEquals(1026, shadowOf(plan).getResultCode());
        MemberWorkoutPlanModel picked = (MemberWorkoutPlanModel) shadowOf(plan).getResultIntent().getSerializableExtra("intent_key");
        // No exercise was unchecked, so the seeded 5 x 5 set comes back whole.
        assertEquals(Arrays.asList("5 x 5"), picked.getExercisePlanMap().get("Squat"));

        // The same Home is reused, and addMemberRow opens a fresh Add Member screen for the second
        // row.
        Activity measure = addMemberRow(home, R.id.memberaddmeasurement);
        click(measure, R.id.actionButton);
        assertEquals("required", String.valueOf(((EditText) measure.findViewById(R.id.heightEditText)).getError()));
        int[] ids = {R.id.heightEditText, R.id.weightEditText, R.id.bicepsEditText, R.id.chestEditText, R.id.waistEditText, R.id.thighsEditText};
        // All six measurement fields get 70, and the result's height comes back as the string that
        // was typed.
        for (int id : ids) {
            type(measure, id, "70");
        }
        click(measure, R.id.actionButton);
        assertEquals(1027, shadowOf(measure).getResultCode());
        assertEquals("70", ((MemberMeasurement) shadowOf(measure).getResultIntent().getSerializableExtra("intent_key")).getHeight());
    }
}
