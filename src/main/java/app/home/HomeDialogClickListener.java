/*
 * Dialog button listener bound to a HomeActivity, where the mode fixed at construction decides
 * what a press does. Mode 1 closes the activity through finishAffinity, while mode 0 and any other
 * value open PurchaseSubscriptionActivity on top of it.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;

import in.elrerel.mygym.ui.home.HomeActivity;
import in.elrerel.mygym.ui.subscription.PurchaseSubscriptionActivity;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public HomeDialogClickListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, PurchaseSubscriptionActivity.class));
                break;
            case 1:
                // finishAffinity ends this activity and every activity below it in the task that
                // shares its affinity, so the user leaves the app's stack rather than just this
                // screen.
                activity.finishAffinity();
                break;
            default:
                activity.startActivity(new Intent(activity, PurchaseSubscriptionActivity.class));
                break;
        }
    }
}
