/*
 * Takes a Resource result for AddPelraRioActivity and updates the screen from it. Every outcome
 * first dismisses the progress dialog, and a failure shows an error on the main layout. For kind
 * 1, success closes the screen. Otherwise the package list becomes spinner labels plus lists of
 * amounts, names, durations and ids on the activity, and these lists share one index per package.
 */
package app.pelrario;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.model.PackageModel;
import app.result.Resource;

import in.elrerel.mygym.ui.addmemberpackage.AddPelraRioActivity;

/**
 * Kind 0: the owner's packages fill AddPelraRioActivity's spinner (none: the no-package layout).
 * Kind 1: the save result, success finishes the screen.
 */
public final class PaymentResultObserver implements Observer<Object> {
    public final AddPelraRioActivity activity;
    public final int kind;

    public PaymentResultObserver(AddPelraRioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        activity.dismissDialog();
        if (resource == null || resource.status != Resource.SUCCESS) {
            // With no resource, or a resource with no error, a fixed message is shown instead of
            // the error's message.
            activity.showError(activity.mainLayout, resource == null || resource.error == null ? "Something went wrong" : String.valueOf(resource.error.getMessage()));
            return;
        }
        if (kind == 1) {
            activity.finish();
            return;
        }
        // For kind 0, the success data is read as the owner's package list. A null or empty list
        // swaps in the no-package layout and leaves the spinner untouched.
        List<PackageModel> packages = (List<PackageModel>) resource.data;
        if (packages == null || packages.isEmpty()) {
            activity.addPelraRioLayout.setVisibility(View.GONE);
            activity.noPackageLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.noPackageLayout.setVisibility(View.GONE);
        activity.addPelraRioLayout.setVisibility(View.VISIBLE);
        // New lists replace the old ones, so a repeated load never adds to an earlier result.
        // Index i in each list and in the spinner is package i.
        activity.packageList = new ArrayList<>(packages);
        activity.packageAmounts = new ArrayList<>();
        activity.packageNames = new ArrayList<>();
        activity.packageDurations = new ArrayList<>();
        activity.packageIds = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (PackageModel model : packages) {
            // The label is the name, then the amount in parentheses as the amount prints. For
            // example, name Gold and amount 1500 give "Gold (1500)".
            labels.add(model.getPackagename() + " (" + model.getAmount() + ")");
            activity.packageAmounts.add(model.getAmount());
            activity.packageNames.add(model.getPackagename());
            activity.packageDurations.add(model.getDuration());
            activity.packageIds.add(model.getPackageid());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.packageSpinner.setAdapter(adapter);
    }
}
