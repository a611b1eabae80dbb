/*
 * Runnable run against a HomeActivity, where the mode chooses between two jobs. Mode 0 sets the
 * activity's exitPressedOnce flag back to false. Any other mode builds a tap-target tour over the
 * five bottom navigation views and starts it.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.p0_2;

import app.quarinix.ui.AppHelper;

import com.getkeepsafe.taptargetview.TapTargetSequence;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.home.HomeActivity;

public final class HomeTaskRunnable implements Runnable {
    public final int mode;
    public final HomeActivity activity;

    public HomeTaskRunnable(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The flag lives on the activity, so any activity code that reads exitPressedOnce
                // after this runnable runs sees the reset.
                activity.exitPressedOnce = false;
                break;
            default:
                // The three arrays are parallel: index i of targetViews, titles and descriptions
                // describe one step. Their order is the order of the tour, members first and gym
                // last, so a new tab needs an entry in all three at the same index.
                View[] targetViews = {
                        activity.binding.membersView,
                        activity.binding.trainersView,
                        activity.binding.dashboardView,
                        activity.binding.collectionView,
                        activity.binding.gymView
                };
                String description = activity.getString(R.string.description_click_outside);
                String[] titles = {
                        activity.getString(R.string.members),
                        activity.getString(R.string.trainers),
                        activity.getString(R.string.dashboard),
                        activity.getString(R.string.collection),
                        activity.getString(R.string.title_gym_management)
                };
                // Each description gets the shared click-outside text appended directly. For
                // example, the members step is description_members followed by
                // description_click_outside, with no separator added here.
                String[] descriptions = {
                        activity.getString(R.string.description_members) + description,
                        activity.getString(R.string.description_trainers) + description,
                        activity.getString(R.string.description_dashboard) + description,
                        activity.getString(R.string.description_collection) + description,
                        activity.getString(R.string.description_gym_management) + description
                };
                // The arrays are handed over in the order built above, and buildTapTargetSequence
                // turns them into a single sequence.
                TapTargetSequence sequence = new AppHelper(activity, 6)
                        .buildTapTargetSequence(targetViews, titles, descriptions);
                // The listener is attached before start, so it is already in place when the first
                // target is shown.
                sequence.listener(new p0_2(activity, 0));
                // start() does nothing when there are no targets or the sequence already runs.
                sequence.start();
                break;
        }
    }
}
