/*
 * Handles the taps on the edit-batch screen, with the behaviour chosen by the mode given at
 * construction. Modes 0 and 1 open the time picker for the in-time or out-time field. Any other
 * mode checks the form and writes the batch to Firestore under the existing batch's id in the
 * batches collection. The outcome of that write reaches the screen through a ResultLiveData that
 * the activity observes.
 */
package editbatch;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;

import app.util.FragmentUtils;
import app.gym.callbacks.ErrorForwarder;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.SaveBatchCallback;
import app.gym.callbacks.ValueCallback;
import app.quarinix.ui.AppHelper;
import app.activity.observers.ActivityObserver;
import workoutplan.GymAppManager;
import app.result.ResultLiveData;

import in.elrerel.mygym.ui.editbatchtimings.EditBatchActivity;

import java.util.HashMap;

public final class EditBatchClickListener implements View.OnClickListener {

    public final int mode;
    public final EditBatchActivity activity;

    public EditBatchClickListener(EditBatchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.showTimePicker(activity.batchInTimeText);
                break;
            case 1:
                activity.showTimePicker(activity.batchOutTimeText);
                break;
            default: {
                // The signed-in user's uid is saved with the batch under gymownerid.
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                String batchName = FragmentUtils.getEditTextValue(activity.batchNameLayout);
                String batchInTime = activity.batchInTimeText.getText().toString();
                String batchOutTime = activity.batchOutTimeText.getText().toString();
                RelativeLayout layout;
                String message;
                // Fields are checked in the order name, in-time, out-time, and only the first
                // empty one is reported. For example, an empty name with an empty in-time shows
                // just Invalid Batch Name. Only emptiness is checked, not the time format.
                if (batchName.length() == 0) {
                    layout = activity.mainLayout;
                    message = "Invalid Batch Name";
                } else if (batchInTime.length() == 0) {
                    layout = activity.mainLayout;
                    message = "Invalid Batch Intime";
                } else {
                    if (batchOutTime.length() != 0) {
                        // The loader is shown before the asynchronous write starts.
                        AppHelper.showLoader(activity.progressBar, activity.loaderLayout);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("gymownerid", uid);
                        map.put("batchName", batchName);
                        map.put("batchInTime", batchInTime);
                        map.put("batchOutTime", batchOutTime);
                        String batchId = activity.batch.getBatchId();
                        GymRepository helper = GymAppManager.getSharedClient();
                        ResultLiveData result = new ResultLiveData();
                        CollectionReference reference = helper.firestoreDb.collection("batches");
                        // set without merge options replaces the whole document at this id with
                        // these four fields.
                        Task<Void> task = reference.document(batchId).set(map);
                        SaveBatchCallback callback = new SaveBatchCallback(result, batchId, map);
                        // Success goes through SaveBatchCallback, which holds the same result, id
                        // and map, while a failure is forwarded straight to the result.
                        task.addOnSuccessListener(new ValueCallback(callback, 19))
                                .addOnFailureListener(new ErrorForwarder(result, 14));
                        result.observe(activity, new ActivityObserver(activity, 3));
                        // Returning here skips the message shown below for the invalid cases.
                        return;
                    }
                    layout = activity.mainLayout;
                    message = "Invalid Batch Outtime";
                }
                activity.showMessage(layout, message);
                return;
            }
        }
    }
}
