/*
 * Handles the two buttons on the add-service screen, using the activity's own fields for input,
 * loader and lifecycle. With kind 0 it reads the service name and amount from the activity's text
 * inputs and rejects an empty value. It then writes a new document holding the signed-in owner's
 * uid, the name and the amount to the Firestore "services" collection. The write's success and
 * failure listeners report into a ResultLiveData, which an ActivityResultObserver on the activity
 * watches. Any other kind sends a back press through the activity's dispatcher.
 */
package app.addservice;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;

import kotlin.jvm.internal.Intrinsics;

import workoutplan.GymAppManager;

import app.quarinix.ui.AppHelper;
import app.activity.observers.ActivityResultObserver;
import app.gym.callbacks.BatchDocumentCallback;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.StatusFailureListener2;
import app.gym.callbacks.ValueCallback;
import app.result.ResultLiveData;

import in.elrerel.mygym.ui.addservice.AddServiceActivity;

import java.util.HashMap;

public final class AddServiceClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 saves the service, and any other value navigates back.
     */
    public final int kind;
    public final AddServiceActivity activity;

    public AddServiceClickListener(AddServiceActivity addServiceActivity, int i) {
        this.kind = i;
        this.activity = addServiceActivity;
    }

    @Override
    public final void onClick(View button) {
        int i = this.kind;
        final AddServiceActivity activity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TextInputLayout serviceNameInput = activity.serviceNameInput;
                Intrinsics.checkNotNull(serviceNameInput);
                EditText serviceNameText = serviceNameInput.getEditText();
                Intrinsics.checkNotNull(serviceNameText);
                String obj = serviceNameText.getText().toString();
                TextInputLayout numberInput = activity.numberInput;
                Intrinsics.checkNotNull(numberInput);
                EditText numberText = numberInput.getEditText();
                Intrinsics.checkNotNull(numberText);
                String obj2 = numberText.getText().toString();
                // Only emptiness is checked, so whitespace passes. The amount is stored as the raw
                // text and is never parsed as a number.
                if (obj.length() == 0) {
                    // Returns on the first empty field, so with both empty only the name input
                    // shows an error.
                    activity.serviceNameInput.setError("Invalid service name");
                    return;
                }
                if (obj2.length() == 0) {
                    activity.numberInput.setError("Invalid amount");
                    return;
                }
                // checkNotNull throws if no user is signed in, so this click assumes an
                // authenticated session.
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                Intrinsics.checkNotNull(currentUser);
                String uid = currentUser.getUid();
                Intrinsics.checkNotNullExpressionValue(uid, "getInstance().currentUser!!.uid");
                if (activity.helper != null) {
                    AppHelper.showLoader(activity.loadingIndicator, activity.loaderLayout);
                }
                final HashMap hashMap = new HashMap();
                hashMap.put("gymownerid", uid);
                hashMap.put("servicename", obj);
                hashMap.put("amount", obj2);
                AddServiceViewModel addServiceViewModel = activity.serviceViewModel;
                Intrinsics.checkNotNull(addServiceViewModel);
                GymRepository sharedClient = GymAppManager.getSharedClient();
                Intrinsics.checkNotNull(sharedClient);
                // A fresh ResultLiveData per click means each save's outcome is observed on its
                // own. Both listeners feed this same instance.
                ResultLiveData resultLiveData2 = new ResultLiveData();
                CollectionReference collection = sharedClient.firestoreDb.collection("services");
                Intrinsics.checkNotNullExpressionValue(collection, "db.collection(\"services\")");
                collection.add(hashMap).addOnSuccessListener(new ValueCallback(new BatchDocumentCallback(hashMap, resultLiveData2), 17)).addOnFailureListener(new StatusFailureListener2(resultLiveData2, 12));
                // The observer is attached after the write starts. LiveData hands its latest value
                // to a newly active observer, so a result set before this line still arrives, and
                // updates stop once the activity is destroyed.
                resultLiveData2.observe(activity, new ActivityResultObserver(activity, 1));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
