/*
 * Handles the save button of a plan-name dialog. It validates the typed name, writes a plan model
 * to Firestore, and hands the outcome to the activity through a ResultLiveData. Mode 0 saves diet
 * plans from DietPlanActivity and any other mode saves workout plans from WorkoutPlanActivity. In
 * each case a null planId creates a document with a generated id, while a non-null planId
 * overwrites that document. The success and failure listeners of the write share one
 * ResultLiveData, which a handler observes under the activity's lifecycle together with the
 * dialog, activity and name input.
 */
package app.delete;

import kotlin.Unit;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

import app.gym.callbacks.ActionCallback;
import app.gym.callbacks.DispatchContinuation;
import app.gym.callbacks.GymActionHandler;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.KindAdapter;
import app.gym.callbacks.StatusFailureListener2;
import app.gym.callbacks.SyncContinuation;
import app.gym.callbacks.SuccessListener;
import app.model.DietPlanModel;
import app.model.WorkoutPlanModel;
import app.result.ResultLiveData;
import app.ui.packages.CallbackObserver;
import kotlin.text.StringsKt;
import in.elrerel.mygym.ui.dietPlan.DietPlanActivity;
import in.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity;
import kotlin.jvm.internal.Intrinsics;
import workoutplan.GymAppManager;

/**
 * Saves a new or edited diet plan (mode 0) or workout plan (other modes) under the gym owner's documents.
 */
public final class SavePlanClickListener implements View.OnClickListener {
    /**
     * 0 selects the diet plan path. Every other value selects the workout plan path, and the
     * activity is cast to match.
     */
    public final int mode;
    public final EditText nameInput;
    /**
     * Null means create a new plan. Otherwise it is the id of the document to overwrite.
     */
    public final String planId;
    /**
     * Must be a DietPlanActivity in mode 0 and a WorkoutPlanActivity otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final AppCompatActivity activity;
    /**
     * Passed only to the edit handlers. The workout edit path requires it to be non-null, while
     * the diet path never checks it.
     */
    public final Integer index;
    /**
     * Not dismissed here. It is handed to the result handlers and must not be null.
     */
    public final AlertDialog dialog;


    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        String id = this.planId;
        EditText editText = this.nameInput;
        AlertDialog alertDialog = this.dialog;
        AppCompatActivity host = this.activity;
        switch (currentMode) {
            case 0:
                DietPlanActivity dietPlanActivity = (DietPlanActivity) host;
                Integer dietIndex = this.index;
                // Reading the static field forces the activity class to be initialized.
                int dietInit = DietPlanActivity.classInit;
                Intrinsics.checkNotNullParameter(dietPlanActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
                String dietName = editText.getText().toString();
                // isBlank rejects empty and whitespace-only input such as three spaces. The field
                // is marked with an error and nothing is written.
                if (StringsKt.isBlank(dietName)) {
                    editText.setError("Enter Valid Name");
                    return;
                }
                if (id == null) {
                    ActivityMediatorViewModel activityMediatorViewModel = dietPlanActivity.dietPlanViewModel;
                    // A dietPlanViewModel that was never set raises
                    // UninitializedPropertyAccessException; the throw null after it is never
                    // reached.
                    if (activityMediatorViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dietPlanViewModel");
                        throw null;
                    }
                    String trimmedName = StringsKt.trim((CharSequence) dietName).toString();
                    // getClass serves only as a null check on the mediator. The repository
                    // actually used comes from GymAppManager.
                    activityMediatorViewModel.mediator.getClass();
                    // The shared client must already exist; checkNotNull fails if it does not.
                    GymRepository repository = GymAppManager.getSharedClient();
                    Intrinsics.checkNotNull(repository);
                    // Trimming a second time changes nothing, so two spaces, Keto and two spaces
                    // becomes Keto either way.
                    String planName = StringsKt.trim((CharSequence) trimmedName).toString();
                    ResultLiveData resultLiveData = new ResultLiveData();
                    // The path is gymowners/{velbeVanId}/DietPlan/{generated id}.
                    DocumentReference documentReference = repository.firestoreDb
                            .collection("gymowners")
                            .document(repository.velbeVanId)
                            .collection("DietPlan")
                            .document();
                    Intrinsics.checkNotNullExpressionValue(documentReference, "fireStoreDatabase.collec…ATH_DIET_PLAN).document()");
                    // document() generates the id on the client. This lets the model carry its own
                    // id before it is written.
                    String newId = documentReference.getId();
                    Intrinsics.checkNotNullExpressionValue(newId, "ref.id");
                    DietPlanModel dietPlanModel = new DietPlanModel(planName, newId);
                    // set writes the whole model to that path, replacing anything already stored
                    // there.
                    Task<Void> task = documentReference.set(dietPlanModel);
                    DispatchContinuation dispatchContinuation = new DispatchContinuation(resultLiveData, dietPlanModel, 0);
                    // Success runs the continuation with the model. Both it and the failure
                    // listener hold the same live data that is observed below.
                    task.addOnSuccessListener(new SuccessListener(dispatchContinuation, 3))
                            .addOnFailureListener(new StatusFailureListener2(resultLiveData, 1));
                    // The create handler gets the dialog, the activity and the input, but no list
                    // index.
                    GymActionHandler gymActionHandler = new GymActionHandler(4, alertDialog, dietPlanActivity, editText);
                    // Observing with the activity as lifecycle owner binds the callback to that
                    // activity. LiveData drops the observer once the activity is destroyed.
                    resultLiveData.observe(dietPlanActivity, new KindAdapter(gymActionHandler, 5));
                    return;
                }
                // The edit path repeats the lateinit check because it does not share code with the
                // create path.
                ActivityMediatorViewModel activityMediatorViewModel2 = dietPlanActivity.dietPlanViewModel;
                if (activityMediatorViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dietPlanViewModel");
                    throw null;
                }
                String trimmedName2 = StringsKt.trim((CharSequence) dietName).toString();
                activityMediatorViewModel2.mediator.getClass();
                GymRepository repository2 = GymAppManager.getSharedClient();
                Intrinsics.checkNotNull(repository2);
                String planName2 = StringsKt.trim((CharSequence) trimmedName2).toString();
                ResultLiveData resultLiveData2 = new ResultLiveData();
                // Editing addresses the existing document by the given id, so the write replaces
                // that plan's data.
                DocumentReference document = repository2.firestoreDb
                        .collection("gymowners")
                        .document(repository2.velbeVanId)
                        .collection("DietPlan")
                        .document(id);
                Intrinsics.checkNotNullExpressionValue(document, "fireStoreDatabase.collec…            .document(id)");
                // The model keeps the original id, so the document id and the stored id stay the
                // same.
                DietPlanModel dietPlanModel2 = new DietPlanModel(planName2, id);
                Task<Void> task2 = document.set(dietPlanModel2);
                // Same continuation class as for creation, but with 1 rather than 0 as its final
                // argument.
                DispatchContinuation dispatchContinuation2 = new DispatchContinuation(resultLiveData2, dietPlanModel2, 1);
                task2.addOnSuccessListener(new SuccessListener(dispatchContinuation2, 9))
                        .addOnFailureListener(new StatusFailureListener2(resultLiveData2, 5));
                // Unlike the create handler, this one also receives dietIndex, which may be null
                // here.
                ActionCallback actionCallback = new ActionCallback(2, alertDialog, dietPlanActivity, dietIndex, editText);
                // The lambda adapts ActionCallback.map to the Kotlin function shape KindAdapter
                // takes, returning Unit.
                resultLiveData2.observe(dietPlanActivity, new KindAdapter(value -> {
                    actionCallback.map(value);
                    return Unit.INSTANCE;
                }, 5));
                return;
            default:
                // Every mode other than 0, for example 1 or 7, is treated as a workout plan.
                WorkoutPlanActivity workoutPlanActivity = (WorkoutPlanActivity) host;
                Integer workoutIndex = this.index;
                int workoutInit = WorkoutPlanActivity.classInit;
                Intrinsics.checkNotNullParameter(workoutPlanActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
                // Validation runs on the raw Editable rather than a String; isBlank treats both
                // the same.
                Editable text = editText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "workoutPlanName");
                if (StringsKt.isBlank(text)) {
                    editText.setError("Enter Valid Name");
                    return;
                }
                if (id == null) {
                    // Same lateinit rule as the diet path, applied to workoutPlanViewModel.
                    ActivityMediatorViewModel workoutPlanViewModel = workoutPlanActivity.workoutPlanViewModel;
                    if (workoutPlanViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutPlanViewModel");
                        throw null;
                    }
                    // The Editable is converted to text only after it has passed the blank check.
                    String trimmedText = StringsKt.trim((CharSequence) text.toString()).toString();
                    workoutPlanViewModel.mediator.getClass();
                    GymRepository repository = GymAppManager.getSharedClient();
                    Intrinsics.checkNotNull(repository);
                    String workoutName = StringsKt.trim((CharSequence) trimmedText).toString();
                    ResultLiveData resultLiveData4 = new ResultLiveData();
                    // The path is gymowners/{velbeVanId}/workout/{generated id}.
                    DocumentReference documentReference2 = repository.firestoreDb
                            .collection("gymowners")
                            .document(repository.velbeVanId)
                            .collection("workout")
                            .document();
                    Intrinsics.checkNotNullExpressionValue(documentReference2, "fireStoreDatabase.collec…)\n            .document()");
                    // As with diet plans, the generated id is placed inside the stored model.
                    String newId = documentReference2.getId();
                    Intrinsics.checkNotNullExpressionValue(newId, "ref.id");
                    WorkoutPlanModel workoutPlanModel = new WorkoutPlanModel(workoutName, newId);
                    Task<Void> task4 = documentReference2.set(workoutPlanModel);
                    SyncContinuation syncContinuation = new SyncContinuation(resultLiveData4, workoutPlanModel, 0);
                    task4.addOnSuccessListener(new SuccessListener(syncContinuation, 14))
                            .addOnFailureListener(new StatusFailureListener2(resultLiveData4, 9));
                    // Observed through CallbackObserver, which plays the role KindAdapter plays on
                    // the diet path.
                    GymActionHandler gymActionHandler2 = new GymActionHandler(5, alertDialog, workoutPlanActivity, editText);
                    resultLiveData4.observe(workoutPlanActivity, new CallbackObserver(gymActionHandler2, 5));
                    return;
                }
                ActivityMediatorViewModel workoutPlanViewModel2 = workoutPlanActivity.workoutPlanViewModel;
                if (workoutPlanViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workoutPlanViewModel");
                    throw null;
                }
                String trimmedText2 = StringsKt.trim((CharSequence) text.toString()).toString();
                workoutPlanViewModel2.mediator.getClass();
                GymRepository repository3 = GymAppManager.getSharedClient();
                Intrinsics.checkNotNull(repository3);
                String workoutName2 = StringsKt.trim((CharSequence) trimmedText2).toString();
                // Workout edits need an index. A null index fails here, before anything is written
                // to Firestore.
                Intrinsics.checkNotNull(workoutIndex);
                workoutIndex.intValue();
                ResultLiveData resultLiveData5 = new ResultLiveData();
                // Overwrites the workout document whose id was given, under the same owner path as
                // creation.
                DocumentReference document3 = repository3.firestoreDb
                        .collection("gymowners")
                        .document(repository3.velbeVanId)
                        .collection("workout")
                        .document(id);
                Intrinsics.checkNotNullExpressionValue(document3, "fireStoreDatabase.collec…            .document(id)");
                WorkoutPlanModel workoutPlanModel2 = new WorkoutPlanModel(workoutName2, id);
                Task<Void> task5 = document3.set(workoutPlanModel2);
                // The final argument is 1 here and 0 on the create path.
                SyncContinuation syncContinuation2 = new SyncContinuation(resultLiveData5, workoutPlanModel2, 1);
                task5.addOnSuccessListener(new SuccessListener(syncContinuation2, 18))
                        .addOnFailureListener(new StatusFailureListener2(resultLiveData5, 13));
                // The edit handler also receives workoutIndex, which by now is known to be
                // non-null.
                ActionCallback actionCallback3 = new ActionCallback(4, alertDialog, workoutPlanActivity, workoutIndex, editText);
                resultLiveData5.observe(workoutPlanActivity, new CallbackObserver(actionCallback3, 5));
                return;
        }
    }

    public SavePlanClickListener(EditText editText, String planId, AppCompatActivity activity, Integer index, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.nameInput = editText;
        this.planId = planId;
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }
}
