package app.ui.packages;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import in.elrerel.mygym.ui.addpackage.AddPackageActivity;
import in.elrerel.mygym.ui.packages.PackagesActivity;

/**
 * Click handler for the package list screen, with one class serving two buttons chosen by kind.
 * Kind 0 opens AddPackageActivity through the activity's result launcher; any other kind goes
 * back.
 */
public final class PackagesClickListener implements View.OnClickListener {
    public final int kind;
    public final PackagesActivity activity;

    public PackagesClickListener(PackagesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        PackagesActivity activity = this.activity;
        switch(kind) {
            case 0: {
                Intent intent = new Intent(activity, AddPackageActivity.class);
                ActivityResultLauncher launcher = activity.activityResultLauncher;
                // Launching through the registered launcher sends the result of the new screen
                // back to the callback that PackagesActivity registered for it.
                launcher.launch(intent);
                return;
            }
            default: {
                // Going through the back dispatcher lets any registered back callbacks run before
                // the default back behaviour.
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

}
