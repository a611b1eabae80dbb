package in.elrerel.mygym.ui.syriToPlan;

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
import app.meals.MealsModel;
import app.model.DietPlanModel;
import app.model.SyriToPlanModel;
import app.syrito.DietPlanObserver;
import app.syrito.SyriToPlanClickListener;
import in.elrerel.mygym.baseclass.BaseActivity;
import in.elrerel.quarinix.R;
import prisavio.PrisaVioHelper;

/**
 * A member's diet plan: pick one of the owner's diet plans, tick its food items, and return them
 * (result 1025, "intent_key" = SyriToPlanModel) or share the list as an image. The plan chosen
 * before comes in under "intent_key".
 */
public final class SyriToPlan extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public static boolean titleFlag = true;
    public PlanAdapter adapter;
    public RecyclerContainerBinding binding;
    public View layout;
    public AppCompatSpinner spinner;
    public List<DietPlanModel> dietPlans;
    public final ArrayList<String> dietPlanNames = new ArrayList<>();
    public DietPlanModel tempDietPlan;
    public List<MealsModel> meals;
    public SyriToPlanModel syriToPlan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_plan);
        syriToPlan = (SyriToPlanModel) getIntent().getSerializableExtra("intent_key");
        ToolbarBinding toolbar = ToolbarBinding.bind(findViewById(R.id.headerLayout));
        toolbar.titleText.setText("Diet Plan");
        binding = new RecyclerContainerBinding(null, toolbar, findViewById(R.id.recyclerView), 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        spinner = findViewById(R.id.spinner);
        layout = findViewById(R.id.layout);
        toolbar.backButton.setOnClickListener(new SyriToPlanClickListener(this, 0));
        toolbar.actionButton.setOnClickListener(new SyriToPlanClickListener(this, 1));
        findViewById(R.id.shareButton).setOnClickListener(new SyriToPlanClickListener(this, 2));
        PrisaVioHelper.getDietPlans().observe(this, new KindAdapter(new DietPlanObserver(this, 0), 0));
    }

    /** A picked plan loads its meals (DietPlanObserver 1). */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        tempDietPlan = dietPlans.get(position);
        PrisaVioHelper.getDietMeals(tempDietPlan.getDietPlanId()).observe(this, new KindAdapter(new DietPlanObserver(this, 1), 1));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
