package `in`.elrerel.mygym.ui.addExercise

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.elrerel.mygym.adapter.exercisename.ExerciseNameAdapter
import `in`.elrerel.mygym.model.exerciseModel
import `in`.elrerel.mygym.model.WorkoutPlanModel
import `in`.elrerel.quarinix.R

class AddExercise : AppCompatActivity() {
    private lateinit var exerciseName: String
    private lateinit var exercises: List<String>
    private lateinit var recyclerView: RecyclerView
    private lateinit var exerciseNameAdapter: ExerciseNameAdapter
    private var titleIndex: Int = 0
    private lateinit var exerciseModel: exerciseModel
    private lateinit var workoutPlan: WorkoutPlanModel
    private lateinit var titleTextView: AppCompatTextView


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_add_exercise)
        titleTextView = findViewById(R.id.TitleTextView)
        titleTextView.text = "Add Exercise"
        val backButton: AppCompatImageView = findViewById(R.id.backButton)
        backButton.setOnClickListener(AddExerciseBackListener(this))
        // The "listkey" and "intent_key" extras are both required. A missing one makes its cast
        // throw and stops the screen from opening.
        exerciseModel = intent.getSerializableExtra("listkey") as exerciseModel
        exercises =  exerciseModel.exercise
        exerciseName = exerciseModel.name
        // Without a "titletext" extra this gives DEFAULT_FLAG (0), which cannot be told apart from
        // a real index of 0.
        titleIndex = intent.getIntExtra("titletext",DEFAULT_FLAG)
        // The field starts with the exercise's current name, so the user edits that value rather
        // than typing from scratch.
        findViewById<EditText>(R.id.exercisenameedittext).setText(exerciseName)
        workoutPlan = intent.getSerializableExtra("intent_key") as WorkoutPlanModel
        recyclerView = findViewById(R.id.exerciseNameRv)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter is given the model's exercise list, so exercises must be assigned before
        // this line.
        exerciseNameAdapter = ExerciseNameAdapter(exercises)
        recyclerView.adapter = exerciseNameAdapter
        // TYPE_CLASS_TEXT is included because the CAP_WORDS flag only modifies a class. Together
        // they ask the keyboard to capitalise each word.
        findViewById<EditText>(R.id.exercisenameedittext).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        findViewById<AppCompatImageView>(R.id.actionButton).setOnClickListener(AddExerciseActionListener(this))
        findViewById<Button>(R.id.addexerciseitem).setOnClickListener(AddExerciseSaveListener(this))
    }
    companion object{
        const val DEFAULT_FLAG = 0
    }
}
