/*
 * Adapts a Mapper to a Play services OnSuccessListener, so a task's success value reaches the
 * mapper.
 */
package app.gym.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import app.functional.Mapper;
import app.gym.GymProfileFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every mode forwards the success result to callback unchanged. The static read in the default
 * branch does not affect what is passed on.
 */
public final class ResultCallback implements OnSuccessListener {
    public final int mode;

    /**
     * Checked for null only when onSuccess runs, so a null callback fails once the task succeeds
     * rather than at construction.
     */
    public final Mapper callback;

    @Override
    public final void onSuccess(Object result) {
        switch (this.mode) {
            case 0: {
                Mapper callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The return value of map is discarded. For a Task<Void>, the result passed on is
                // null.
                callback.map(result);
                return;
            }
            case 1: {
                Mapper callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.map(result);
                return;
            }
            case 2: {
                Mapper callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.map(result);
                return;
            }
            case 3: {
                Mapper callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.map(result);
                return;
            }
            case 4: {
                Mapper callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.map(result);
                return;
            }
            default: {
                int index = GymProfileFragment.INITIAL_INDEX;
                Mapper callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.map(result);
                return;
            }
        }
    }

    /**
     * Any int is accepted for mode. Values outside 0 to 4 fall into the default branch, which
     * passes the result on the same way.
     */
    public ResultCallback(Mapper callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }
}
