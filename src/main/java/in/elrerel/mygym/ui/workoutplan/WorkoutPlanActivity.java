/*
 * Lists workout plans and adds or renames one through a name dialog. onCreate sets up the back and
 * add buttons, gives the list a vertical layout manager, obtains an ActivityMediatorViewModel
 * through ExerciseViewModelFactory and then observes PrisaVioHelper.getWorkouts, passing results
 * through KindAdapter to ResultHandler with this activity. showWorkoutPlanDialog builds the dialog
 * and hands its save button to SavePlanClickListener together with the name field, the document
 * id, the position and the dialog itself. The add button calls it with all three arguments null.
 */
package in.elrerel.mygym.ui.workoutplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import app.delete.ActivityMediatorViewModel;
import app.delete.DismissDialogClickListener;
import app.delete.SavePlanClickListener;
import app.exercise2.ExerciseViewModelFactory;
import app.gym.callbacks.KindAdapter;
import app.handlers.ResultHandler;
import app.workout.WorkoutPlanListener;
import prisavio.PrisaVioHelper;

import in.elrerel.quarinix.R;

import java.util.List;

public final class WorkoutPlanActivity extends AppCompatActivity implements WorkoutPlanListener {

    public RecyclerView workoutPlanRecyclerView;
    public ActivityMediatorViewModel workoutPlanViewModel;
    public  List workoutPlans;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Static, so every instance of this activity shares them; both start at 0.
     */
    public static int classInit, requestCode;
    public RecyclerView.Adapter adapter;
    public Binding binding;

    /** The list view ResultHandler fills. */
    public static final class Binding {
        public final RecyclerView workoutPlanList;

        /**
         * Package-private, so only code in this package can build a Binding.
         */
        Binding(RecyclerView workoutPlanList) {
            this.workoutPlanList = workoutPlanList;
        }
    }

    /**
     * Shared by add and edit: a null defaultValue leaves the name field empty, and documentId and
     * position go to SavePlanClickListener unchanged.
     */
    public final void showWorkoutPlanDialog(String defaultValue, String documentId, Integer position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        // No parent is given, so the root's layout attributes that need a parent are dropped.
        View dialogView = inflater.inflate(R.layout.dialog_layout, null);
        View textView = dialogView.findViewById(R.id.adddietplandialog);
        TextView addWorkoutPlan = (TextView) textView;
        textView = dialogView.findViewById(R.id.canceldietplandialog);
        TextView cancelWorkoutPlan = (TextView) textView;
        textView = dialogView.findViewById(R.id.dietNameEditText);
        EditText workoutName = (EditText) textView;
        TextView titleview = dialogView.findViewById(R.id.dialogtitle);
        // Hint and title are set here in code, replacing any text the layout gives these views.
        workoutName.setHint("Workout Name:-");
        titleview.setText("Workout Plan Name");
        dialogBuilder.setView(dialogView);
        // Back presses and taps outside do not close the dialog.
        dialogBuilder.setCancelable(false);
        // Created before the listeners are set because both listeners take this dialog instance.
        AlertDialog dialog = dialogBuilder.create();
        if (defaultValue != null) {
            workoutName.setText((CharSequence) defaultValue);
        }
        // The EditText itself is passed, so the name is read when save is clicked, not when the
        // dialog opens.
        addWorkoutPlan.setOnClickListener(new SavePlanClickListener(workoutName, documentId, this, position, dialog, 1));
        cancelWorkoutPlan.setOnClickListener(new DismissDialogClickListener(dialog, 1));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_plan);

        ((AppCompatImageView)this.findViewById(R.id.backButton)).setOnClickListener(v -> finish());

        // The back button's listener set above is replaced further down; a view keeps only the
        // last click listener set.
        View workoutplanView = this.findViewById(R.id.workoutplanRv);
        // Throws ClassCastException if workoutplanRv is not a RecyclerView.
        workoutPlanRecyclerView = (RecyclerView)workoutplanView;
        binding = new Binding(workoutPlanRecyclerView);


        ((AppCompatImageView)this.findViewById(R.id.backButton)).setOnClickListener(v -> finish());

        RecyclerView recyclerView = this.workoutPlanRecyclerView;

        // false keeps items in their natural order.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this, RecyclerView.VERTICAL, false)));
        ((AppCompatImageView)this.findViewById(R.id.addButton)).setOnClickListener(v -> showWorkoutPlanDialog(null, null, null));
        // ViewModelProvider calls the factory only when this activity has no
        // ActivityMediatorViewModel yet, so a recreated activity gets the same instance.
        ActivityMediatorViewModel vm = new ViewModelProvider(this, new ExerciseViewModelFactory(new PrisaVioHelper(this, null), 8)).get(ActivityMediatorViewModel.class);

        workoutPlanViewModel = vm;

        // Registered last so the view model and the recycler view are already assigned when
        // ResultHandler (its workout plan branch) is given this activity.
        PrisaVioHelper.getWorkouts().observe(this, new KindAdapter(new ResultHandler(this, 20), 20));
    }

}
