package in.elrerel.mygym.ui.memberworkoutplan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding3.RecyclerContainerBinding;
import app.binding3.ToolbarBinding;
import app.gym.callbacks.KindAdapter;
import app.gym.handlers.PlanAdapter;
import app.model.MemberWorkoutPlanModel;
import app.model.WorkoutPlanModel;
import in.elrerel.mygym.baseclass.BaseActivity;
import in.elrerel.quarinix.R;
import prisavio.PrisaVioHelper;
import workoutplan.WorkoutPlanClickListener;
import workoutplan.WorkoutPlanObserver;

/**
 * A member's workout plan: pick one of the owner's workout plans, tick its exercises, and return
 * them (result 1026, "intent_key" = MemberWorkoutPlanModel) or share the list as an image. The plan
 * chosen before comes in under "intent_key".
 */
public final class MemberWorkoutPlan extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public static boolean titleFlag = true;
    public PlanAdapter adapter;
    public RecyclerContainerBinding binding;
    public View layout;
    public AppCompatSpinner spinner;
    public List workoutPlans;
    public final ArrayList<String> workoutPlanNames = new ArrayList<>();
    public WorkoutPlanModel tempWorkoutPlan;
    public List exercises;
    public MemberWorkoutPlanModel rallaTo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_plan);
        rallaTo = (MemberWorkoutPlanModel) getIntent().getSerializableExtra("intent_key");
        ToolbarBinding toolbar = ToolbarBinding.bind(findViewById(R.id.headerLayout));
        toolbar.titleText.setText("Workout Plan");
        binding = new RecyclerContainerBinding(null, toolbar, findViewById(R.id.recyclerView), 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        spinner = findViewById(R.id.spinner);
        layout = findViewById(R.id.layout);
        toolbar.backButton.setOnClickListener(new WorkoutPlanClickListener(this, 0));
        toolbar.actionButton.setOnClickListener(new WorkoutPlanClickListener(this, 1));
        findViewById(R.id.shareButton).setOnClickListener(new WorkoutPlanClickListener(this, 2));
        PrisaVioHelper.getWorkouts().observe(this, new KindAdapter(new WorkoutPlanObserver(this, 0), 0));
    }

    /** A picked plan loads its exercises (WorkoutPlanObserver 1). */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        tempWorkoutPlan = (WorkoutPlanModel) workoutPlans.get(position);
        PrisaVioHelper.getWorkoutExercises(tempWorkoutPlan.getWorkoutPlanId()).observe(this, new KindAdapter(new WorkoutPlanObserver(this, 1), 1));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
