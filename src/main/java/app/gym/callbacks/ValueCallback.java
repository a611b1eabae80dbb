/*
 * Adapts a Mapper to an OnSuccessListener: whatever the task yields on success is passed to
 * callback.map, and the mapper's return value is dropped. All thirty switch branches, including
 * the default, perform the same null check and call, so mode only tells instances apart and never
 * changes the result. For example, addMemberWithPackage builds ValueCallback(registrationCallback,
 * 13) on a batch commit, which is a Task<Void>, so case 13 passes null to the
 * RegistrationCallback.
 */
package app.gym.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import app.functional.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class ValueCallback implements OnSuccessListener {
    /**
     * Any int is accepted. Values 0 to 28 have their own case, and every other value, negative
     * ones included, goes to default with the same effect.
     */
    public final int mode;

    /**
     * Not checked in the constructor. A null mapper fails only when onSuccess runs, after the task
     * has already succeeded, so the success is then lost.
     */
    public final Mapper callback;

    /**
     * An OnSuccessListener added without an executor runs on the main thread, so map runs there as
     * well and may update LiveData with setValue.
     */
    @Override
    public final void onSuccess(Object result) {
        // Every case ends in break and does the same work, so adding or removing a case does not
        // change the behaviour for existing callers.
        switch (this.mode) {
            case 0:
                Mapper updateCallback1 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback1, "$tmp0");
                // result may be null, as it is for any Task<Void>, so a mapper used with this
                // class must accept null.
                updateCallback1.map(result);
                break;
            case 1:
                Mapper updateCallback0 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback0, "$tmp0");
                updateCallback0.map(result);
                break;
            case 2:
                Mapper updateCallback2 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback2, "$tmp0");
                updateCallback2.map(result);
                break;
            case 3:
                Mapper updateCallback3 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback3, "$tmp0");
                updateCallback3.map(result);
                break;
            case 4:
                Mapper updateCallback4 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback4, "$tmp0");
                updateCallback4.map(result);
                break;
            case 5:
                Mapper updateCallback5 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback5, "$tmp0");
                updateCallback5.map(result);
                break;
            case 6:
                Mapper updateCallback6 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback6, "$tmp0");
                updateCallback6.map(result);
                break;
            case 7:
                Mapper updateCallback7 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback7, "$tmp0");
                updateCallback7.map(result);
                break;
            case 8:
                Mapper updateCallback8 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback8, "$tmp0");
                updateCallback8.map(result);
                break;
            case 9:
                Mapper updateCallback9 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback9, "$tmp0");
                updateCallback9.map(result);
                break;
            case 10:
                Mapper updateCallback10 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback10, "$tmp0");
                updateCallback10.map(result);
                break;
            case 11:
                Mapper updateCallback11 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback11, "$tmp0");
                updateCallback11.map(result);
                break;
            case 12:
                Mapper updateCallback12 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback12, "$tmp0");
                updateCallback12.map(result);
                break;
            case 13:
                Mapper updateCallback13 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback13, "$tmp0");
                updateCallback13.map(result);
                break;
            case 14:
                Mapper updateCallback14 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback14, "$tmp0");
                updateCallback14.map(result);
                break;
            case 15:
                Mapper updateCallback15 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback15, "$tmp0");
                updateCallback15.map(result);
                break;
            case 16:
                Mapper updateCallback16 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback16, "$tmp0");
                updateCallback16.map(result);
                break;
            case 17:
                Mapper updateCallback17 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback17, "$tmp0");
                updateCallback17.map(result);
                break;
            case 18:
                Mapper updateCallback18 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback18, "$tmp0");
                updateCallback18.map(result);
                break;
            case 19:
                Mapper updateCallback19 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback19, "$tmp0");
                updateCallback19.map(result);
                break;
            case 20:
                Mapper updateCallback20 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback20, "$tmp0");
                updateCallback20.map(result);
                break;
            case 21:
                Mapper updateCallback21 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback21, "$tmp0");
                updateCallback21.map(result);
                break;
            case 22:
                Mapper updateCallback22 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback22, "$tmp0");
                updateCallback22.map(result);
                break;
            case 23:
                Mapper updateCallback23 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback23, "$tmp0");
                updateCallback23.map(result);
                break;
            case 24:
                Mapper updateCallback24 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback24, "$tmp0");
                updateCallback24.map(result);
                break;
            case 25:
                Mapper updateCallback25 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback25, "$tmp0");
                updateCallback25.map(result);
                break;
            case 26:
                Mapper updateCallback26 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback26, "$tmp0");
                updateCallback26.map(result);
                break;
            case 27:
                Mapper updateCallback27 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback27, "$tmp0");
                updateCallback27.map(result);
                break;
            case 28:
                Mapper updateCallback28 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback28, "$tmp0");
                updateCallback28.map(result);
                break;
            // Reached for mode 29 and any value outside 0 to 28. Passing the result on works the
            // same here as in the numbered cases.
            default:
                Mapper updateCallback29 = this.callback;
                Intrinsics.checkNotNullParameter(updateCallback29, "$tmp0");
                updateCallback29.map(result);
                break;
        }
    }

    /**
     * Stores both values as given. Nothing is validated until onSuccess runs.
     */
    public ValueCallback(Mapper callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }
}
