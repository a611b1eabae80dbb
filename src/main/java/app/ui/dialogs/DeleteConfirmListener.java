package app.ui.dialogs;

import android.content.DialogInterface;

import java.util.Date;

import app.model.MemberService;
import app.ui.adapters.ItemActionListener;
import app.ui.adapters.RecyclerAdapter;

import in.elrerel.mygym.ui.home.HomeActivity;

import workoutplan.GymAppManager;

/**
 * Kind 2: "yes" on a member service delete, passed on to the adapter's ItemActionListener. Kind 3:
 * "Not now" on the subscription warning, keeps today so the warning stays away for the day.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public DeleteConfirmListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 3) {
            HomeActivity activity = (HomeActivity) target;
            GymAppManager.getAppDatabase(activity).preferences.edit()
                    .putLong("dateForNotifySubscription", ((Date) item).getTime()).apply();
        } else {
            RecyclerAdapter adapter = (RecyclerAdapter) target;
            ((ItemActionListener) adapter.listener).onItemDelete((MemberService) item);
        }
        dialog.dismiss();
    }
}
