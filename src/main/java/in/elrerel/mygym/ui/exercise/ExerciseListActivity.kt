/*
 * Shows the exercises of one workout plan as a vertical list and opens the exercise editor for one
 * of them. onCreate reads the plan from the "intent_key" extra, puts its name in the title, wires
 * the back and action buttons, builds the view model and then starts loading. loadExercises
 * observes the plan's exercises by the plan's id and passes each result through KindAdapter to
 * ResultHandler. openExercise sends the plan, the exercise and its index to AddExerciseActivity
 * through editorLauncher.
 */
package `in`.elrerel.mygym.ui.exercise

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exercise.ExerciseClickListener
import app.exercise.ExerciseViewModel
import app.exercise2.ExerciseViewModelFactory
import app.gym.callbacks.KindAdapter
import app.handlers.ResultHandler
import app.model.ExerciseModel
import app.model.WorkoutPlanModel
import app.util.DateHelper
import notification.CallbackDispatcher
import prisavio.PrisaVioHelper
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.ui.addExercise.AddExerciseActivity

class ExerciseListActivity : AppCompatActivity() {

    /**
     * Set once in onCreate; reading it earlier throws, and both loadExercises and openExercise
     * read it.
     */
    lateinit var workoutPlan: WorkoutPlanModel
    @JvmField var exercises: MutableList<ExerciseModel>? = null
    private lateinit var exerciseRecyclerView: RecyclerView
    @JvmField var adapter: RecyclerView.Adapter<*>? = null
    private lateinit var titleTextView: AppCompatTextView
    private lateinit var viewModel : ExerciseViewModel
    lateinit var binding: Binding
    // A finished editor reloads the list (CallbackDispatcher 14).
    private val editorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 14) as ActivityResultCallback<ActivityResult>)

    /** The list view ResultHandler 5 fills. */
    class Binding(@JvmField val exerciseList: RecyclerView)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_exercise)
        val backButton: AppCompatImageView = findViewById(R.id.backButton)!!
        backButton.setOnClickListener(ExerciseClickListener(this, 0))
        titleTextView = findViewById(R.id.TitleTextView)!!
        // A missing extra yields null, and the cast to the non-null type then throws, so this
        // screen needs a plan in its intent.
        workoutPlan = intent.getSerializableExtra("intent_key") as WorkoutPlanModel
        titleTextView.text = workoutPlan.workoutPlanName
        viewModel = ViewModelProvider(this, ExerciseViewModelFactory(PrisaVioHelper(this, null), 15)).get(ExerciseViewModel::class.java)
        findViewById<AppCompatImageView>(R.id.actionButton)!!.setOnClickListener(ExerciseClickListener(this, 1))
        exerciseRecyclerView = findViewById(R.id.exerciseRv)!!
        // Built only after exerciseRv is found, because it wraps that view.
        binding = Binding(exerciseRecyclerView)
        exerciseRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Runs last, once workoutPlan, the view model and binding are all set.
        loadExercises()
    }

    // Updates follow this activity's lifecycle.
    fun loadExercises() {
        PrisaVioHelper.getWorkoutExercises(workoutPlan.workoutPlanId).observe(this, KindAdapter(ResultHandler(this, 5), 5))
    }

    /**
     * The extra keys must match the ones AddExerciseActivity reads. The plan is passed along so the
     * editor knows which plan the exercise belongs to.
     */
    fun openExercise(exerciseModel: ExerciseModel, index: Int) {
        val intent = Intent(this, AddExerciseActivity::class.java)
        intent.putExtra("intent_key", workoutPlan)
        intent.putExtra("listkey", exerciseModel)
        intent.putExtra("titletext", index)
        editorLauncher.launch(intent)
    }

    companion object {
        @JvmField var dateHelper: DateHelper? = null
    }
}
