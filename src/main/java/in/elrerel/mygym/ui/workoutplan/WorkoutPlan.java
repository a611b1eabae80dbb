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

import gym.app.shared.adapter.workout.WorkoutPlanAdapter;
import gym.app.shared.data.AppRepository;
import gym.app.shared.di.AppContainer;
import gym.app.shared.ui.workout.WorkoutPlanAddListener;
import gym.app.shared.ui.workout.WorkoutPlanBackListener;
import gym.app.shared.ui.workout.WorkoutPlanCancelListener;
import gym.app.shared.ui.workout.WorkoutPlanExitListener;
import gym.app.shared.ui.workout.WorkoutPlanObserver;
import gym.app.shared.ui.workout.WorkoutPlanSaveListener;
import gym.app.shared.ui.workout.WorkoutPlanViewModel;

import in.elrerel.quarinix.R;

import java.util.List;

/**
 * Screen listing workout plans in a vertical list, with one dialog used both to add and to rename
 * a plan.
 */
public final class WorkoutPlan extends AppCompatActivity {

    public RecyclerView workoutPlanRecyclerView;
    public WorkoutPlanViewModel viewModel;
    /**
     * Fully qualified because this activity is also named WorkoutPlan.
     */
    public  List<gym.app.shared.model.WorkoutPlan> workoutPlans;
    public static final int DEFAULT_VALUE = 0;
    public WorkoutPlanAdapter adapter;

    /**
     * Shared by add and edit: a null defaultValue leaves the name field empty, and documentId and
     * position go to WorkoutPlanSaveListener unchanged.
     */
    public final void showWorkoutPlanDialog(String defaultValue, String documentId, Integer position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_layout, null);
        // Reuses the diet plan dialog layout and its ids; the hint and title set below make it
        // read as a workout dialog.
        View textView = dialogView.findViewById(R.id.adddietplandialog);
        TextView addWorkoutPlan = (TextView) textView;
        textView = dialogView.findViewById(R.id.canceldietplandialog);
        TextView cancelWorkoutPlan = (TextView) textView;
        textView = dialogView.findViewById(R.id.dietNameEditText);
        EditText workoutName = (EditText) textView;
        TextView titleview = dialogView.findViewById(R.id.dialogtitle);
        workoutName.setHint("Workout Name:-");
        titleview.setText("Workout Plan Name");
        dialogBuilder.P.o = dialogView;
        dialogBuilder.P.k = false;
        AlertDialog dialog = dialogBuilder.create();
        if (defaultValue != null) {
            workoutName.setText((CharSequence) defaultValue);
        }
        addWorkoutPlan.setOnClickListener(new WorkoutPlanSaveListener(workoutName, documentId, dialog, position));
        cancelWorkoutPlan.setOnClickListener(new WorkoutPlanCancelListener(dialog));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_plan);

        ((AppCompatImageView)this.findViewById(R.id.backButton)).setOnClickListener(new WorkoutPlanExitListener(this));

        // The back button's listener set above is replaced further down by
        // WorkoutPlanBackListener; a view keeps only the last click listener set.
        View workoutplanView = this.findViewById(R.id.workoutplanRv);
        workoutPlanRecyclerView = (RecyclerView)workoutplanView;


        ((AppCompatImageView)this.findViewById(R.id.backButton)).setOnClickListener(new WorkoutPlanBackListener(this));

        RecyclerView recyclerView = this.workoutPlanRecyclerView;

        // 1 is the vertical orientation constant; false keeps items in their natural order.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(1, false)));
        ((AppCompatImageView)this.findViewById(R.id.addButton)).setOnClickListener(new WorkoutPlanAddListener(this));
        WorkoutPlanViewModel vm = (WorkoutPlanViewModel) f.h.b.e_2.D(this).a(WorkoutPlanViewModel.class);

        viewModel = vm;

        // Lazily create the shared repository
        if (AppContainer.repository == null) {
            // The second null test inside the lock stops two threads that both passed the first
            // test from each creating a repository.
            synchronized (AppContainer.class) {
                if (AppContainer.repository == null) {
                    AppContainer.repository = new AppRepository();
                }
            }
        }
        AppRepository repository = AppContainer.repository;
        // Registered last so viewModel and the recycler view are already assigned when
        // WorkoutPlanObserver is given this activity.
        repository.getWorkoutPlans().f(this, new WorkoutPlanObserver(this));
    }

}
