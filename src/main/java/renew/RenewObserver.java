/*
 * Handles the renew screen's two loads by kind: kind 0 is the renewal save, any other kind is the
 * owner's package list. Each result first dismisses the dialog. A null or failed result shows its
 * error message, or a generic one when there is none, before kind is checked.
 */
package renew;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.result.Resource;

import in.elrerel.mygym.ui.renewpackage.RenewPackageActivity;

/**
 * Kind 0: the renewal's save result, success finishes the screen. Kind 1: the owner's packages
 * fill the spinner (none: the no-package view).
 */
public final class RenewObserver implements Observer<Object> {
    public final RenewPackageActivity activity;
    public final int kind;

    public RenewObserver(RenewPackageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        activity.dismissDialog();
        if (resource == null || resource.status != Resource.SUCCESS) {
            activity.showMessage(activity.mainLayout, resource == null || resource.error == null ? "Something went wrong" : String.valueOf(resource.error.getMessage()));
        } else if (kind == 0) {
            // Only data equal to Boolean.TRUE counts as success; null or false shows the retry
            // message.
            if (Boolean.TRUE.equals(resource.data)) {
                activity.finish();
            } else {
                activity.showMessage(activity.mainLayout, "Failed to renew the package. Please try again.");
            }
        } else {
            // An unchecked cast: a null or empty list hides the renew form and shows the
            // no-package view.
            List packages = (List) resource.data;
            if (packages != null && !packages.isEmpty()) {
                activity.populatePackages(packages);
            } else {
                activity.renewLayout.setVisibility(View.GONE);
                activity.noPackageLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
