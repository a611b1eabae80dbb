/*
 * Handles clicks on the add-batch screen. Modes 0 and 1 open a time picker for the batch start or
 * end time field, and any other mode validates the form and saves a new batch. Saving reads the
 * signed-in user's uid and the three field texts, shows the loader, then adds a document to the
 * Firestore "batches" collection. The outcome goes from the task listeners into a ResultLiveData
 * that the activity observes, so the activity reacts only once the write has finished.
 */
package app.activity.observers;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.victor.loading.rotate.RotateLoading;

import app.gym.callbacks.BatchDocumentCallback;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.StatusFailureListener2;
import app.gym.callbacks.ValueCallback;
import app.quarinix.ui.AppHelper;
import app.result.ResultLiveData;
import prisavio.PrisaVioHelper;
import kotlin.jvm.internal.Intrinsics;
import workoutplan.GymAppManager;

import in.elrerel.mygym.ui.addbatchtimings.AddBatchActivity;

import java.util.HashMap;
import java.util.Objects;

public final class AddBatchClickListener implements View.OnClickListener {
    public final AddBatchActivity activity;
    public final int mode;

    public AddBatchClickListener(AddBatchActivity addBatchActivity, int i) {
        this.mode = i;
        this.activity = addBatchActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AddBatchActivity addBatchActivity = this.activity;
        // One class serves three buttons. The mode given at construction selects the action, and
        // every value other than 0 and 1 falls to the save path.
        switch (i) {
            case 0:
                addBatchActivity.showTimePicker(addBatchActivity.batchInTimeText);
                return;
            case 1:
                addBatchActivity.showTimePicker(addBatchActivity.batchOutTimeText);
                return;
            default:
                addBatchActivity.getClass();
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                // Throws NullPointerException when nobody is signed in, before any field is read.
                Objects.requireNonNull(currentUser);
                String uid = currentUser.getUid();
                EditText editText = addBatchActivity.batchNameLayout.getEditText();
                Objects.requireNonNull(editText);
                String batchName = editText.getText().toString();
                String batchInTime = addBatchActivity.batchInTimeText.getText().toString();
                String batchOutTime = addBatchActivity.batchOutTimeText.getText().toString();
                // Checks run in order and stop at the first empty field, so only one message
                // shows. Only length is tested, so a name made of spaces passes.
                if (batchName.length() == 0) {
                    addBatchActivity.showMessage(addBatchActivity.mainLayout, "Invalid Batch Name");
                    return;
                } else if (batchInTime.length() == 0) {
                    addBatchActivity.showMessage(addBatchActivity.mainLayout, "Invalid Batch Intime");
                    return;
                } else if (batchOutTime.length() == 0) {
                    addBatchActivity.showMessage(addBatchActivity.mainLayout, "Invalid Batch Outtime");
                    return;
                } else {
                    AppHelper appHelper = addBatchActivity.helper;
                    RotateLoading rotateLoading = addBatchActivity.progressBar;
                    RelativeLayout relativeLayout = addBatchActivity.loaderLayout;
                    appHelper.getClass();
                    // The loader is shown before the write starts, so it covers the whole wait for
                    // Firestore.
                    AppHelper.showLoader(rotateLoading, relativeLayout);
                    HashMap hashMap = new HashMap();
                    // The map becomes the stored document, and gymownerid links the batch to the
                    // current user's uid.
                    hashMap.put("gymownerid", uid);
                    hashMap.put("batchName", batchName);
                    hashMap.put("batchInTime", batchInTime);
                    hashMap.put("batchOutTime", batchOutTime);
                    BatchDataViewModel batchDataViewModel = addBatchActivity.viewModel;
                    batchDataViewModel.getClass();
                    PrisaVioHelper prisaVioHelper = batchDataViewModel.mediator;
                    prisaVioHelper.getClass();
                    GymRepository sharedClient = GymAppManager.getSharedClient();
                    // Fails fast if the shared client has not been set up.
                    Intrinsics.checkNotNull(sharedClient);
                    ResultLiveData liveData = new ResultLiveData();
                    CollectionReference reference = sharedClient.firestoreDb.collection("batches");
                    Intrinsics.checkNotNullExpressionValue(reference, "db.collection(FirebaseCo\u2026tants.COLLECTION_BATCHES)");
                    // add stores the map as a new document under an ID that Firestore generates.
                    Task task = reference.add(hashMap);
                    BatchDocumentCallback documentCallback = new BatchDocumentCallback(liveData, hashMap);
                    // The success callback receives both liveData and the saved map, and the
                    // failure listener receives liveData, so either outcome reaches the same
                    // observer.
                    task.addOnSuccessListener(new ValueCallback(documentCallback, 10)).addOnFailureListener(new StatusFailureListener2(liveData, 6));
                    // Using the activity as lifecycle owner ties delivery of the result to the
                    // activity's lifecycle.
                    liveData.observe(addBatchActivity, new ActivityResultObserver(addBatchActivity, 0));
                    return;
                }
        }
    }
}
