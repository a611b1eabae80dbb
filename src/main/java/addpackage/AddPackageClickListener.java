/*
 * Handles the two buttons of the add-package screen, choosing its behaviour from the action code
 * fixed at construction. Action 0 reads the package name and amount inputs on the activity, shows
 * an inline error and stops if either is empty, and otherwise writes a new document to the
 * Firestore "packages" collection. The document holds the signed-in user's uid and the activity's
 * selected duration. Any other action code sends the activity a back press. All form state lives
 * on the activity; this listener only reads it and triggers the save.
 */
package addpackage;

import app.handlers.ResultHandler;
import app.listeners.FailureHandler;
import app.gym.callbacks.SuccessListener;

import com.google.firebase.auth.FirebaseAuth;

import app.quarinix.ui.AppHelper;

import kotlin.jvm.internal.Intrinsics;

import in.elrerel.mygym.ui.addpackage.AddPackageActivity;

import java.util.HashMap;

public final class AddPackageClickListener implements android.view.View.OnClickListener {
    public final AddPackageActivity activity;
    public final int action;

    public AddPackageClickListener(final AddPackageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        final AddPackageActivity addPackageActivity;
        final int action = this.action;
        switch (action) {
            case 0:
                addPackageActivity = this.activity;
                Intrinsics.checkNotNullParameter(addPackageActivity, "this$0");
                // Errors from an earlier attempt are cleared first, so a field that is now filled
                // loses its old message even if the other field fails.
                addPackageActivity.packageNameInput.setErrorEnabled(false);
                addPackageActivity.numberInput.setErrorEnabled(false);
                final String packageName = addPackageActivity.packageNameInput.getEditText().getText().toString();
                final String amount = addPackageActivity.numberInput.getEditText().getText().toString();
                // Only emptiness is checked, so whitespace passes, and the amount is never parsed
                // and is stored as text.
                if (packageName.length() == 0) {
                    addPackageActivity.packageNameInput.setError("Invalid package name");
                    return;
                }
                if (amount.length() == 0) {
                    addPackageActivity.numberInput.setError("Invalid amount");
                    return;
                }
                // Requires a signed-in user, because getCurrentUser returns null when nobody is
                // signed in and getUid would then throw.
                final String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                Intrinsics.checkNotNullExpressionValue(uid, "getInstance().currentUser!!.uid");
                // The loader is shown only when helper is set, but the save below runs either way.
                if (addPackageActivity.helper != null) {
                    AppHelper.showLoader(addPackageActivity.loadingIndicator, addPackageActivity.loaderLayout);
                }
                // The keys become the field names of the stored package document.
                final HashMap hashMap = new HashMap();
                hashMap.put("gymownerid", uid);
                hashMap.put("packagename", packageName);
                hashMap.put("amount", amount);
                hashMap.put("duration", addPackageActivity.selectedDuration);
                final com.google.firebase.firestore.CollectionReference collection = addPackageActivity.firestore.collection("packages");
                Intrinsics.checkNotNullExpressionValue(collection, "db!!.collection(\"packages\")");
                // add is asynchronous, so onClick returns before the write finishes, and the
                // outcome reaches the activity only through the success and failure handlers.
                collection.add(hashMap).addOnSuccessListener(new SuccessListener(new ResultHandler(addPackageActivity, 1), 4)).addOnFailureListener(new FailureHandler(addPackageActivity, 2));
                return;
            default:
                addPackageActivity = this.activity;
                Intrinsics.checkNotNullParameter(addPackageActivity, "this$0");
                addPackageActivity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
