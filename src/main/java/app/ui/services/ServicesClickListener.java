/*
 * Serves two views of ServicesActivity, chosen by kind: 0 adds a service, and any other kind goes
 * back.
 */
package app.ui.services;

import android.content.Intent;
import android.view.View;

import in.elrerel.mygym.ui.addservice.AddServiceActivity;
import in.elrerel.mygym.ui.services.ServicesActivity;

/**
 * ServicesActivity's clicks: 0 opens AddServiceActivity through the screen's result launcher (the
 * list reloads on RESULT_OK), 1 goes back.
 */
public final class ServicesClickListener implements View.OnClickListener {
    public final ServicesActivity activity;
    public final int kind;

    public ServicesClickListener(ServicesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // The activity is started through the screen's registered launcher, not startActivity,
            // and that is what brings its result back to the screen.
            activity.activityResultLauncher.launch(new Intent(activity, AddServiceActivity.class));
        } else {
            // Going back through the dispatcher lets any registered back callbacks run before the
            // screen closes.
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
