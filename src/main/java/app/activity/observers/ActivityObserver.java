/*
 * Reacts to a Resource result for one of four screens, chosen by kind, checking only whether its
 * status is SUCCESS. Sign-in and sign-up share a branch that first closes the shared progress
 * dialog, then either toasts the error or opens Home and ends the task's earlier screens. The
 * trainer branch fills the members list. Every other kind is treated as the batch edit and casts
 * the activity to EditBatchActivity.
 */
package app.activity.observers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.gym.handlers.PeopleAdapter;
import app.quarinix.ui.AppHelper;
import app.result.Resource;
import app.util.ProgressDialogHolder;
import in.elrerel.mygym.ui.editbatchtimings.EditBatchActivity;
import in.elrerel.mygym.ui.home.HomeActivity;
import in.elrerel.mygym.ui.trainerdetails.TrainerDetailsActivity;

/**
 * Observes the result of one screen's request. kind 0: owner sign-in, 1: owner sign-up (both open
 * Home), 2: the members of a trainer, 3: a batch edit.
 */
public final class ActivityObserver implements Observer<Object> {
    private final Activity activity;
    private final int kind;

    public ActivityObserver(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        // Any status other than SUCCESS takes the failure path.
        boolean success = resource.status == Resource.SUCCESS;
        switch (kind) {
            case 0:
            case 1: {
                // Dismissed before success is checked, so the dialog closes on both outcomes.
                Dialog dialog = ProgressDialogHolder.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (!success) {
                    Toast.makeText(activity, resource.error.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(activity, HomeActivity.class);
                // kind 0 marks the arrival as "login", kind 1 as "sign_up".
                intent.putExtra("coming_from", kind == 0 ? "login" : "sign_up");
                activity.startActivity(intent);
                // finishAffinity also closes the screens below this one in the task, so Back from
                // Home does not return to sign-in.
                activity.finishAffinity();
                return;
            }
            case 2: {
                // A failed member load leaves the list as it was and shows no message.
                if (!success) {
                    return;
                }
                TrainerDetailsActivity details = (TrainerDetailsActivity) activity;
                // The activity serves as both the context and the row listener, and resource.data
                // must be a List.
                details.membersAdapter = new PeopleAdapter(details, (List) resource.data, details);
                details.membersRecyclerView.setLayoutManager(new LinearLayoutManager(details));
                details.membersRecyclerView.setAdapter(details.membersAdapter);
                return;
            }
            default: {
                EditBatchActivity editBatch = (EditBatchActivity) activity;
                // The loader is hidden before either outcome is handled.
                AppHelper.hideLoader(editBatch.progressBar, editBatch.loaderLayout);
                if (success) {
                    editBatch.finish();
                } else {
                    editBatch.showMessage(editBatch.mainLayout, "Failed to edit batch. Please try again.");
                }
            }
        }
    }
}
