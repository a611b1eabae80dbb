package `in`.elrerel.mygym.ui.mealsActivity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.elrerel.mygym.model.DietPlanModel
import `in`.elrerel.mygym.model.meal.MealModel
import `in`.elrerel.mygym.repository.AppRepository
import `in`.elrerel.mygym.ui.meals.ActionClickListener
import `in`.elrerel.mygym.ui.meals.BackClickListener
import `in`.elrerel.mygym.ui.meals.MealsActivityViewModel
import `in`.elrerel.mygym.ui.meals.MealsObserver
import `in`.elrerel.mygym.data.AppContainer
import `in`.elrerel.mygym.adapter.meals.MealsAdapter
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.ui.addMealActivity.AddMealActivity

class MealsActivity : AppCompatActivity() {
  var meals: MutableList<MealModel>? = null
  lateinit var dietPlan: DietPlanModel
  companion object {
    const val defaultMode = 0
  }

  lateinit var viewModel: MealsActivityViewModel
  lateinit var mealsRecyclerView: RecyclerView
  var mealsAdapter: MealsAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_meals)
    findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener(BackClickListener(this))
    // Throws if the "intent_key" extra is missing or not a DietPlanModel, so every caller must
    // supply the plan under this key.
    dietPlan = intent.getSerializableExtra("intent_key") as DietPlanModel
    val titleText: TextView = findViewById<AppCompatTextView>(R.id.TitleTextView)
    titleText.text = dietPlan.dietPlanName
    viewModel = ViewModelProviders.of(this).get(MealsActivityViewModel::class.java)
    findViewById<AppCompatImageView>(R.id.actionButton).setOnClickListener(ActionClickListener(this))
    mealsRecyclerView = findViewById(R.id.mealsRv)
    mealsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    Log.d("test", "loadRecyclerView: ${dietPlan.dietPlanName}")
    val dietPlanId = dietPlan.dietPlanId
    // Lazily create the shared repository instance
    if (AppContainer.repository == null) {
      synchronized(AppContainer::class.java) {
        // The second check inside the lock stops two threads that both passed the outer check from
        // each creating a repository.
        if (AppContainer.repository == null) {
          AppContainer.repository = AppRepository()
        }
      }
    }
    // Non-null here because the block above assigns it when empty.
    val repository = AppContainer.repository!!
    repository.getMeals(dietPlanId).observe(this, MealsObserver(this))
  }

  /**
   * Must run only after onCreate, because dietPlan is lateinit and reading it earlier throws.
   */
  fun openAddMealScreen(mealModel: MealModel, titleText: Int) {
    val intent = Intent(this, AddMealActivity::class.java)
    // Uses the same "intent_key" key this activity reads its own plan from.
    intent.putExtra("intent_key", dietPlan)
    intent.putExtra("listkey", mealModel)
    intent.putExtra("titletext",titleText)
    startActivity(intent)
  }
}
