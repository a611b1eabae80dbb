/*
 * Lists the meals of one diet plan and opens the meal editor for a row or a new meal. onCreate
 * reads the plan from the intent, gets MealViewModel through ExerciseViewModelFactory kind 1 and
 * prepares the list. It then calls loadMeals, which feeds the plan's meals to ResultHandler kind
 * 15 through KindAdapter. openMeal passes the plan, the meal and an index to AddMealActivity
 * through editorLauncher. The back and action buttons go to MealListClickListener kinds 0 and 1.
 */
package `in`.elrerel.mygym.ui.mealsActivity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exercise2.ExerciseViewModelFactory
import app.gym.callbacks.KindAdapter
import app.handlers.ResultHandler
import app.meal.MealActions
import app.meal.MealListener
import app.meals.MealsModel
import app.model.DietPlanModel
import app.util.DateHelper
import meals.MealListClickListener
import meals.MealViewModel
import notification.CallbackDispatcher
import prisavio.PrisaVioHelper
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.ui.addMealActivity.AddMealActivity

class MealListActivity : AppCompatActivity(), MealActions, MealListener {
  /**
   * Both meals and adapter start as null and this class never sets them, so any reader must allow
   * for null.
   */
  @JvmField var meals: MutableList<MealsModel>? = null
  lateinit var dietPlan: DietPlanModel
  companion object {
    const val defaultMode = 0
    @JvmField var dateHelper: DateHelper? = null
  }

  lateinit var viewModel: MealViewModel
  lateinit var mealsRecyclerView: RecyclerView
  @JvmField var adapter: RecyclerView.Adapter<*>? = null
  lateinit var binding: Binding
  // A saved meal reloads the list (CallbackDispatcher 17).
  private val editorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 17) as ActivityResultCallback<ActivityResult>)

  /** The list view ResultHandler 15 fills. */
  class Binding(@JvmField val mealList: RecyclerView)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_meals)
    findViewById<AppCompatImageView>(R.id.backButton)!!.setOnClickListener(MealListClickListener(this, 0))
    // Throws if the "intent_key" extra is missing or not a DietPlanModel, so every caller must
    // supply the plan under this key.
    dietPlan = intent.getSerializableExtra("intent_key") as DietPlanModel
    val titleText: TextView = findViewById<AppCompatTextView>(R.id.TitleTextView)!!
    titleText.text = dietPlan.dietPlanName
    // ViewModelProvider keeps the view model for this activity across configuration changes, and
    // the factory is used only when none exists yet.
    viewModel = ViewModelProvider(this, ExerciseViewModelFactory(PrisaVioHelper(this, null), 1)).get(MealViewModel::class.java)
    findViewById<AppCompatImageView>(R.id.actionButton)!!.setOnClickListener(MealListClickListener(this, 1))
    mealsRecyclerView = findViewById(R.id.mealsRv)!!
    binding = Binding(mealsRecyclerView)
    // Set before loadMeals so the list can lay out rows as soon as data arrives.
    mealsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    Log.d("test", "loadRecyclerView: ${dietPlan.dietPlanName}")
    loadMeals()
  }

  fun loadMeals() {
    val dietPlanId = dietPlan.dietPlanId
    // Each call adds a new observer on what getDietMeals returns, and delivery stops when this
    // activity is destroyed.
    PrisaVioHelper.getDietMeals(dietPlanId).observe(this, KindAdapter(ResultHandler(this, 15), 15))
  }

  /**
   * Must run only after onCreate, because dietPlan is lateinit and reading it earlier throws.
   */
  fun openMeal(mealModel: MealsModel, titleText: Int) {
    val intent = Intent(this, AddMealActivity::class.java)
    // Uses the same "intent_key" key this activity reads its own plan from.
    intent.putExtra("intent_key", dietPlan)
    intent.putExtra("listkey", mealModel)
    // titleText is an Int despite its name, so the editor has to read the "titletext" extra as an
    // int.
    intent.putExtra("titletext",titleText)
    // Launching through editorLauncher sends the editor's result to its CallbackDispatcher, not to
    // onActivityResult.
    editorLauncher.launch(intent)
  }
}
