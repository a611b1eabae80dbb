package `in`.elrerel.mygym.ui.exercise

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.elrerel.mygym.adapter.exercise.ExerciseAdapter
import `in`.elrerel.mygym.model.exerciseModel
import `in`.elrerel.mygym.model.WorkoutPlanModel
import `in`.elrerel.mygym.repository.AppRepository
import `in`.elrerel.mygym.utils.AppContainer
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.ui.addExercise.AddExercise

class ExerciseActivity : AppCompatActivity() {

    private lateinit var workoutPlan: WorkoutPlanModel
    private lateinit var exerciseList: List<exerciseModel>
    private lateinit var exerciseRecyclerView: RecyclerView
    private lateinit var exerciseAdapter: ExerciseAdapter
    private lateinit var titleTextView: AppCompatTextView
    private lateinit var viewModel : exerciseViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_exercise)
        val backButton: AppCompatImageView = findViewById(R.id.backButton)
        backButton.setOnClickListener(ExerciseBackListener(this))
        titleTextView = findViewById(R.id.TitleTextView)
        // The "intent_key" extra must hold a WorkoutPlanModel. Its name sets the title, and its id
        // selects which exercises load.
        workoutPlan = intent.getSerializableExtra("intent_key") as WorkoutPlanModel
        titleTextView.text = workoutPlan.workoutPlanName
        viewModel = ViewModelProviders.of(this).get(exerciseViewModel::class.java)
        findViewById<AppCompatImageView>(R.id.actionButton).setOnClickListener(ExerciseAddListener(this))
        exerciseRecyclerView = findViewById(R.id.exerciseRv)
        // The layout manager is set before the observer can deliver data, so the list can lay out
        // as soon as items arrive.
        exerciseRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Create the shared repository on first use
        if (AppContainer.appRepository == null) {
            // The second check inside the lock keeps a waiting caller from creating a second
            // AppRepository.
            synchronized(AppContainer::class.java) {
                if (AppContainer.appRepository == null) {
                    AppContainer.appRepository = AppRepository()
                }
            }
        }
        // The !! relies on the block above having set the repository. Updates follow this
        // activity's lifecycle.
        AppContainer.appRepository!!.loadExercises(workoutPlan.workoutPlanId).observe(this,ExerciseListObserver(this))
    }
    /**
     * The extra keys must match the ones AddExercise reads. The plan is passed along so the editor
     * knows which plan the exercise belongs to.
     */
    fun openAddExercise(exerciseModel: exerciseModel,index: Int) {
        val intent = Intent(this, AddExercise::class.java)
        intent.putExtra("intent_key", workoutPlan)
        intent.putExtra("listkey", exerciseModel)
        intent.putExtra("titletext", index)
        startActivity(intent)
    }
}
