/*
 * Shows the exercise being edited. onCreate reads an ExerciseModel and a WorkoutPlanModel from the
 * launching intent, puts the model's name in the name field and lists its exercise items in a
 * vertical RecyclerView. The adapter works on a copy held in list, so edits there leave
 * exercisemodel.exercise as it was. The back, action and add-item buttons each get an
 * AddExerciseClickListener for this activity, told apart only by the integers 0, 1 and 2.
 */
package `in`.elrerel.mygym.ui.addExercise

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ActivityAddExerciseBinding
import app.exercise2.AddExerciseClickListener
import app.exercise2.ExerciseViewModel
import app.exercise2.ExerciseViewModelFactory
import app.model.ExerciseModel
import app.model.WorkoutPlanModel
import prisavio.PrisaVioHelper
import itemlist.ItemListAdapter
import `in`.elrerel.quarinix.R

class AddExerciseActivity : AppCompatActivity() {
    @JvmField var title: String? = null
    /**
     * Holds the same instance the adapter was built with, so changes to this list are the rows the
     * RecyclerView draws.
     */
    lateinit var list: MutableList<String>
    private lateinit var recyclerView: RecyclerView
    lateinit var adapter: ItemListAdapter
    /**
     * Comes from the "titletext" extra and is DEFAULT_FLAG (0) when the intent lacks it.
     */
    private var titleIndex: Int = 0
    lateinit var exercisemodel: ExerciseModel
    lateinit var workoutplan: WorkoutPlanModel
    private lateinit var titleTextView: AppCompatTextView
    lateinit var binding: ActivityAddExerciseBinding
    lateinit var exerciseViewModel: ExerciseViewModel


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_add_exercise)
        binding = ActivityAddExerciseBinding(this)
        // ViewModelProvider keeps one ExerciseViewModel per activity, so the factory only builds
        // one when none exists yet, such as on first launch but not after a rotation.
        exerciseViewModel = ViewModelProvider(this, ExerciseViewModelFactory(PrisaVioHelper(this, null), 0)).get(ExerciseViewModel::class.java)
        titleTextView = findViewById(R.id.TitleTextView)!!
        titleTextView.text = "Add Exercise"
        val backButton: AppCompatImageView = findViewById(R.id.backButton)!!
        backButton.setOnClickListener(AddExerciseClickListener(this, 0))
        // The intent must carry both "listkey" and "intent_key" as Serializable extras of these
        // types, or the cast throws and onCreate stops here.
        exercisemodel = intent.getSerializableExtra("listkey") as ExerciseModel
        list =  ArrayList(exercisemodel.exercise)
        title = exercisemodel.name
        titleIndex = intent.getIntExtra("titletext",DEFAULT_FLAG)
        findViewById<EditText>(R.id.exercisenameedittext)!!.setText(title)
        workoutplan = intent.getSerializableExtra("intent_key") as WorkoutPlanModel
        recyclerView = findViewById(R.id.exerciseNameRv)!!
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter is given the editable copy of the model's exercise list, so list must be
        // assigned before this line.
        adapter = ItemListAdapter(list)
        recyclerView.adapter = adapter
        // Asks the keyboard to capitalise each word, so "bench press" is typed as "Bench Press".
        findViewById<EditText>(R.id.exercisenameedittext)!!.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        findViewById<AppCompatImageView>(R.id.actionButton)!!.setOnClickListener(AddExerciseClickListener(this, 1))
        findViewById<Button>(R.id.addexerciseitem)!!.setOnClickListener(AddExerciseClickListener(this, 2))
    }
    companion object{
        const val DEFAULT_FLAG = 0
        const val requestCode = 0
    }
}
