/*
 * Click handler for the edit-package screen, with one class serving two buttons chosen by kind.
 * Kind 0 checks the name and amount fields and shows an error on the first empty one. When both
 * are filled it writes the package under its id in the Firestore "packages" collection and watches
 * the outcome through a ResultLiveData tied to the activity's lifecycle. Any other kind goes back.
 */
package app.ui.editpackage;

import android.view.View;
import android.widget.EditText;

import app.model.PackageModel;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;

import app.handlers.ResultHandler;
import app.quarinix.ui.AppHelper;
import app.gym.callbacks.ErrorForwarder;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.KindAdapter;
import app.gym.callbacks.PlanQueryHandler;
import app.gym.callbacks.SuccessListener;
import app.result.ResultLiveData;
import workoutplan.GymAppManager;

import in.elrerel.mygym.ui.editpackage.EditPackageActivity;

import java.util.HashMap;

public final class EditPackageClickListener implements View.OnClickListener {
    /**
     * 0 selects the save action; every other value selects the back action.
     */
    public final int kind;
    public final EditPackageActivity activity;

    public EditPackageClickListener(EditPackageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        EditPackageActivity activity = this.activity;
        switch(kind) {
            case 0: {
                String pkgid = activity.packageItem.getPackageid();
                TextInputLayout packageNameLayout = activity.packageNameLayout;
                // Both errors are cleared first so that a message from an earlier attempt does not
                // linger after the input is corrected.
                packageNameLayout.setErrorEnabled(false);
                TextInputLayout amountLayout = activity.numberLayout;
                amountLayout.setErrorEnabled(false);
                EditText packageNameText = activity.packageNameLayout.getEditText();
                String packageName = packageNameText.getText().toString();
                EditText amountText = activity.numberLayout.getEditText();
                String amount = amountText.getText().toString();
                TextInputLayout errorLayout;
                String error;
                // The name is checked before the amount, so only one error is shown at a time;
                // with both fields empty only the name error appears.
                if (packageName.length() == 0) {
                    errorLayout = activity.packageNameLayout;
                    error = "Invalid package name";
                } else {
                    if (amount.length() != 0) {
                        // A signed-in user is required; FirebaseAuth returns null from
                        // getCurrentUser when nobody is signed in.
                        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        String uid = currentUser.getUid();
                        // The loader is shown only when the activity has a loadingHelper.
                        if (activity.loadingHelper != null) {
                            AppHelper.showLoader(activity.progressBar, activity.loaderLayout);
                        }
                        HashMap map = new HashMap<>();
                        map.put("gymownerid", uid);
                        map.put("packagename", packageName);
                        map.put("amount", amount);
                        map.put("duration", activity.duration);
                        // The in-memory package is updated before the write starts, so it holds
                        // the edits whether or not the write succeeds.
                        activity.packageItem.setPackagename(packageName);
                        activity.packageItem.setAmount(amount);
                        activity.packageItem.setDuration(activity.duration);
                        PackageModel packageModel = activity.packageItem;
                        GymRepository repository = GymAppManager.getSharedClient();
                        String packageid = packageModel.getPackageid();
                        ResultLiveData result = new ResultLiveData();
                        CollectionReference reference = repository.firestoreDb.collection("packages");
                        // set replaces the whole document with the package id, so the stored
                        // document keeps only the four fields in the map.
                        Task task = reference.document(packageid).set(map);
                        PlanQueryHandler poster = new PlanQueryHandler(result, 22);
                        // Success and failure both reach the same ResultLiveData, which is the
                        // single channel the activity observes.
                        task.addOnSuccessListener(new SuccessListener(poster, 18))
                                .addOnFailureListener(new ErrorForwarder(result, 20));
                        ResultHandler action = new ResultHandler(activity, 3);
                        // Observing with the activity as lifecycle owner ties delivery of the
                        // result to that activity's lifecycle.
                        result.observe(activity, new KindAdapter(action, 7));
                        return;
                    }
                    errorLayout = activity.numberLayout;
                    error = "Invalid amount";
                }
                // Reached only when validation fails; the error goes on whichever layout was
                // picked above.
                errorLayout.setError(error);
                return;
            }
            default: {
                activity.onBackPressed();
            }
        }
    }

}
