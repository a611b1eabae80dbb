/*
 * Handles the three buttons of the add-exercise screen, picking the behaviour by the action code
 * fixed at construction. Saving filters the activity's row list down to non-blank rows and checks
 * the trimmed name. It then either writes a new exercise document with a generated id or
 * overwrites the existing one under the current workout plan in Firestore. Each write reports into
 * a fresh ResultLiveData that the activity observes, and ExerciseSaveCallback decides between
 * finishing the screen and showing an error. Adding a row appends an empty string to the
 * activity's shared list and tells the RecyclerView adapter about the new last position.
 */
package app.exercise2;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ActivityAddExerciseBinding;
import app.gym.callbacks.ClearContinuation;
import app.gym.callbacks.ErrorForwarder;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.KindAdapter;
import app.gym.callbacks.SuccessListener;
import app.model.ExerciseModel;
import app.model.WorkoutPlanModel;
import app.result.ResultLiveData;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import prisavio.PrisaVioHelper;
import kotlin.jvm.internal.Intrinsics;
import workoutplan.GymAppManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

import in.elrerel.mygym.ui.addExercise.AddExerciseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AddExerciseClickListener implements View.OnClickListener {
    // 0 closes the screen, 1 saves the exercise, anything else adds an empty row
    public final int action;
    /**
     * Every value this listener reads or changes lives on this activity, so several listeners with
     * different action codes can share one screen's state.
     */
    public final AddExerciseActivity activity;

    public AddExerciseClickListener(AddExerciseActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddExerciseActivity this$0 = this.activity;
        // Each lateinit property of the activity is checked before use, and an unset one throws
        // through throwUninitializedPropertyAccessException. Clicks must therefore arrive only
        // after the activity has filled title, list, binding, workoutplan, exerciseViewModel and
        // adapter.
        switch (this.action) {
            case 0:
                int requestCode = AddExerciseActivity.requestCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Closes the screen without writing anything to Firestore.
                this$0.finish();
                return;
            case 1:
                int requestCode1 = AddExerciseActivity.requestCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String title = this$0.title;
                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                } else {
                    // a non-blank title means an existing exercise is being edited
                    boolean hasTitle = !StringsKt.isBlank(title);
                    List list = this$0.list;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("list");
                    } else {
                        // Blank rows, such as those left by the add-row action, are dropped here.
                        // For example, rows ["3x10", "", " "] give ["3x10"].
                        ArrayList arrayList = new ArrayList();
                        Iterator iterator = list.iterator();
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            if (hasNext) {
                                Object next = iterator.next();
                                if (true ^ StringsKt.isBlank((String) next)) {
                                    arrayList.add(next);
                                }
                            } else {
                                // toList copies the filtered rows, so rows added to the activity's
                                // list later do not change the list stored on the model.
                                List list1 = CollectionsKt.toList(arrayList);
                                ActivityAddExerciseBinding activityAddExerciseBinding = this$0.binding;
                                if (activityAddExerciseBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    String workoutPlanId;
                                    // The name is trimmed before use, so "  Squat " is saved as
                                    // "Squat" and a name of only spaces counts as blank.
                                    String s = StringsKt.trim((CharSequence) activityAddExerciseBinding.exerciseNameInput.getText().toString()).toString();
                                    // A blank name only marks the input field with an error and
                                    // saves nothing, whether the exercise is new or being edited.
                                    if (StringsKt.isBlank(s)) {
                                        activityAddExerciseBinding = this$0.binding;
                                        if (activityAddExerciseBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        } else {
                                            activityAddExerciseBinding.exerciseNameInput.setError("Enter Valid Name");
                                        }
                                    } else if ((list1.size() > 0) && !hasTitle) {
                                        // The id starts empty and is replaced below by the id
                                        // Firestore generates for the new document.
                                        ExerciseModel exerciseModel2 = new ExerciseModel(s, list1, "");
                                        WorkoutPlanModel workoutPlanModel = this$0.workoutplan;
                                        if (workoutPlanModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("workoutplan");
                                        } else {
                                            // The plan id is stored on the model itself as well as
                                            // being part of the document path below.
                                            exerciseModel2.setWorkOutPlanId(workoutPlanModel.getWorkoutPlanId());
                                            ExerciseViewModel exerciseViewModel = this$0.exerciseViewModel;
                                            if (exerciseViewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("exerciseViewModel");
                                            } else {
                                                workoutPlanModel = this$0.workoutplan;
                                                if (workoutPlanModel == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("workoutplan");
                                                } else {
                                                    workoutPlanId = workoutPlanModel.getWorkoutPlanId();
                                                    Intrinsics.checkNotNullParameter(workoutPlanId, "exercisePlanId");
                                                    PrisaVioHelper mediator = exerciseViewModel.dataMediator;
                                                    // getClass() only forces a NullPointerException if
                                                    // the mediator is null; its result is not used.
                                                    mediator.getClass();
                                                    GymRepository repository = GymAppManager.getSharedClient();
                                                    // Throws if GymAppManager has no shared client,
                                                    // before any document is written.
                                                    Intrinsics.checkNotNull(repository);
                                                    // A new ResultLiveData is made for each save. The
                                                    // task listeners below push the outcome into it, and
                                                    // the observer registered after them reacts to it.
                                                    ResultLiveData resultLiveData = new ResultLiveData();
                                                    // Calling document() with no argument creates a
                                                    // fresh id under
                                                    // gymowners/{velbeVanId}/workout/{workoutPlanId}/exercise.
                                                    // Each save on this branch therefore adds a new
                                                    // document.
                                                    DocumentReference reference = repository.firestore.collection("gymowners").document(repository.velbeVanId).collection("workout").document(workoutPlanId).collection("exercise").document();
                                                    Intrinsics.checkNotNullExpressionValue(reference, "fireStoreDatabase.collec\u2026)\n            .document()");
                                                    // The generated id is put on the model before set().
                                                    // The stored document therefore carries its own id,
                                                    // and the edit branch later uses that id to address
                                                    // the same document.
                                                    String id = reference.getId();
                                                    Intrinsics.checkNotNullExpressionValue(id, "ref.id");
                                                    (exerciseModel2).setId(id);
                                                    Task task = reference.set(exerciseModel2);
                                                    // Success and failure both end in resultLiveData.
                                                    // ClearContinuation receives the saved model with
                                                    // mode 0 on this branch and mode 1 on the edit
                                                    // branch.
                                                    task.addOnSuccessListener(new SuccessListener(new ClearContinuation(resultLiveData, exerciseModel2, 0), 17)).addOnFailureListener(new ErrorForwarder(resultLiveData, 19));
                                                    // The observer is bound to the activity's lifecycle.
                                                    // ExerciseSaveCallback in mode 0 finishes the screen
                                                    // or shows an error.
                                                    resultLiveData.observe(this$0, new KindAdapter(new ExerciseSaveCallback(this$0, 0), 3));
                                                }
                                            }
                                        }
                                    } else if (hasTitle) {
                                        ExerciseModel exerciseModel3 = this$0.exercisemodel;
                                        if (exerciseModel3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("exercisemodel");
                                        } else {
                                            // The name and rows are written into the activity's
                                            // own model before the Firestore write, so that object
                                            // holds the new values whatever the write's outcome.
                                            exerciseModel3.setName(s);
                                            ExerciseModel exerciseModel4 = this$0.exercisemodel;
                                            if (exerciseModel4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("exercisemodel");
                                            } else {
                                                exerciseModel4.setExercise(list1);
                                                ExerciseViewModel exerciseViewModel1 = this$0.exerciseViewModel;
                                                if (exerciseViewModel1 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("exerciseViewModel");
                                                } else {
                                                    WorkoutPlanModel workoutPlanModel1 = this$0.workoutplan;
                                                    if (workoutPlanModel1 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("workoutplan");
                                                    } else {
                                                        workoutPlanId = workoutPlanModel1.getWorkoutPlanId();
                                                        ExerciseModel exerciseModel5 = this$0.exercisemodel;
                                                        if (exerciseModel5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("exercisemodel");
                                                        } else {
                                                            Intrinsics.checkNotNullParameter(workoutPlanId, "exercisePlanId");
                                                            PrisaVioHelper mediator1 = exerciseViewModel1.dataMediator;
                                                            mediator1.getClass();
                                                            GymRepository repository1 = GymAppManager.getSharedClient();
                                                            Intrinsics.checkNotNull(repository1);
                                                            ResultLiveData resultLiveData1 = new ResultLiveData();
                                                            // document(id) addresses the exercise's existing
                                                            // document, and set() replaces its whole content
                                                            // with exerciseModel5.
                                                            DocumentReference reference1 = repository1.firestore.collection("gymowners").document(repository1.velbeVanId).collection("workout").document(workoutPlanId).collection("exercise").document(exerciseModel5.getId());
                                                            Intrinsics.checkNotNullExpressionValue(reference1, "fireStoreDatabase.collec\u2026ocument(exerciseModel.id)");
                                                            Task task = reference1.set(exerciseModel5);
                                                            task.addOnSuccessListener(new SuccessListener(new ClearContinuation(resultLiveData1, exerciseModel5, 1), 9)).addOnFailureListener(new ErrorForwarder(resultLiveData1, 11));
                                                            // The outcome of the edit goes to
                                                            // ExerciseSaveCallback in mode 1.
                                                            resultLiveData1.observe(this$0, new KindAdapter(new ExerciseSaveCallback(this$0, 1), 3));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        Toast.makeText(this$0, "Please Enter exercise name", 0).show();
                                    }
                                }
                                // This return ends every save path. Without it, control would fall
                                // into the default case and add an empty row after saving.
                                return;
                            }
                        }
                    }
                }
            default:
                int requestCode2 = AddExerciseActivity.requestCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                List list2 = this$0.list;
                if (list2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                } else {
                    // A new row starts as an empty string. Rows left untouched are dropped again
                    // on save, so adding rows alone never changes what is stored.
                    list2.add("");
                    RecyclerView.Adapter adapter = this$0.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    } else {
                        List list3 = this$0.list;
                        if (list3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("list");
                        } else {
                            // The new row is always last. A list of 2 rows grows to 3, so position
                            // 2 is reported as inserted.
                            adapter.notifyItemInserted((list3).size() - 1);
                        }
                        return;
                    }
                }
        }
    }
}
