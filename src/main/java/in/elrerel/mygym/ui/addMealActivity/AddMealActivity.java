/*
 * Fills the shared add-exercise layout for a meal: the name field is relabelled and prefilled, and
 * the food rows are shown through ItemListAdapter. The back, action and add-item buttons get
 * MealClickListener instances told apart by kinds 0, 1 and 2.
 */
package in.elrerel.mygym.ui.addMealActivity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import addmeal.MealClickListener;
import addmeal.MealViewModel;
import app.binding3.ActivityAddExerciseBinding;
import app.exercise2.ExerciseViewModelFactory;
import app.meals.MealsModel;
import app.model.DietPlanModel;
import in.elrerel.quarinix.R;
import itemlist.ItemListAdapter;
import prisavio.PrisaVioHelper;

/**
 * Adds or edits one meal of a diet plan: its name and food rows, on the add-exercise form. Opened by
 * MealListActivity with the plan ("intent_key"), the meal ("listkey"; a blank name means a new meal)
 * and its row ("titletext").
 */
public final class AddMealActivity extends AppCompatActivity {
    public static final int CLASS_INIT = 0;
    public String title;
    public List<String> list;
    public RecyclerView.Adapter adapter;
    public ActivityAddExerciseBinding binding;
    public DietPlanModel dietplan;
    public MealViewModel mealViewModel;
    public MealsModel mealsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_exercise);
        binding = new ActivityAddExerciseBinding(this);
        // ViewModelProvider keeps the MealViewModel across recreation of the activity, and the
        // factory is only used when none exists yet.
        mealViewModel = new ViewModelProvider(this, new ExerciseViewModelFactory(new PrisaVioHelper(this, null), 25)).get(MealViewModel.class);
        ((TextView) findViewById(R.id.TitleTextView)).setText("Add Meal");
        // The "listkey" extra must be present: without it mealsModel is null and getName below
        // throws, stopping the screen.
        mealsModel = (MealsModel) getIntent().getSerializableExtra("listkey");
        dietplan = (DietPlanModel) getIntent().getSerializableExtra("intent_key");
        title = mealsModel.getName();
        // This is a separate copy, so rows added or removed through the adapter change this list
        // and not the one inside mealsModel.
        list = new ArrayList<>(mealsModel.getFoodItems());
        EditText nameInput = binding.exerciseNameInput;
        // The layout is the add-exercise form, so the hint is replaced. The word-capitalising flag
        // only modifies a class, which is why TYPE_CLASS_TEXT is included.
        nameInput.setHint("Meal Name");
        nameInput.setText(title);
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        RecyclerView recyclerView = findViewById(R.id.exerciseNameRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // list must be assigned before this line, since the adapter is built over it.
        adapter = new ItemListAdapter(list);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.backButton).setOnClickListener(new MealClickListener(this, 0));
        findViewById(R.id.actionButton).setOnClickListener(new MealClickListener(this, 1));
        findViewById(R.id.addexerciseitem).setOnClickListener(new MealClickListener(this, 2));
    }
}
