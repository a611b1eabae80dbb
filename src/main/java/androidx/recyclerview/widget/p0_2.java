package androidx.recyclerview.widget;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import app.home2.MembersFragment;
import workoutplan.GymAppManager;

/**
 * End of a first-launch tour. kind 0 (owner home): lets the Members tab start its own tour through
 * MembersFragment.sharedLiveData. kind 1 (Members tab): the tours are done, so they are not shown
 * again.
 */
public final class p0_2 implements TapTargetSequence.Listener {
    public final Object owner;
    public final int kind;

    public p0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onSequenceFinish() {
        if (kind == 0) {
            if (MembersFragment.sharedLiveData != null) {
                MembersFragment.sharedLiveData.postSuccess(Boolean.TRUE);
            }
        } else {
            GymAppManager.setLaunchHomeFirst(false);
        }
    }

    @Override
    public final void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
    }

    @Override
    public final void onSequenceCanceled(TapTarget lastTarget) {
        onSequenceFinish();
    }
}
