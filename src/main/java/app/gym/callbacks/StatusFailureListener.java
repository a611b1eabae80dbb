/*
 * Turns a failed task into false on a MutableLiveData and ignores the exception beyond its null
 * check. Modes 1 and 2 use postValue, which may be called from any thread and is delivered later
 * on the main thread. Every other mode uses setValue, which takes effect at once and must run on
 * the main thread. Mode 3 also dismisses the shared ProgressDialogHolder.dialog when it is
 * showing. GymRepository uses mode 0 in saveMember and mode 3 in addMemberWithPackage.
 */
package app.gym.callbacks;

import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.ProgressDialogHolder;

import kotlin.jvm.internal.Intrinsics;

public final class StatusFailureListener implements OnFailureListener {
    public final int mode;

    public final MutableLiveData statusLiveData;

    @Override
    public final void onFailure(Exception exception) {
        switch (this.mode) {
            case 0:
                MutableLiveData liveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(liveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                liveData.setValue(Boolean.FALSE);
                return;
            case 1:
                MutableLiveData detailLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(detailLiveData, "$orderDetailLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                // If several postValue calls arrive before the main thread dispatches them,
                // observers see only the last value.
                detailLiveData.postValue(Boolean.FALSE);
                return;
            case 2:
                MutableLiveData detailLiveData2 = this.statusLiveData;
                Intrinsics.checkNotNullParameter(detailLiveData2, "$orderDetailLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                detailLiveData2.postValue(Boolean.FALSE);
                return;
            case 3:
                MutableLiveData orderLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(orderLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                // The static field is read again before dismissing, and a dialog that is not
                // showing is left alone. False is reported whether or not a dialog existed.
                Dialog current = ProgressDialogHolder.dialog;
                if (current != null && current.isShowing()) {
                    Dialog current2 = ProgressDialogHolder.dialog;
                    if (current2 != null) {
                        current2.dismiss();
                    }
                }
                orderLiveData.setValue(Boolean.FALSE);
                return;
            case 4:
                MutableLiveData resultLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(resultLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                resultLiveData.setValue(Boolean.FALSE);
                return;
            case 5:
                MutableLiveData productLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(productLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                productLiveData.setValue(Boolean.FALSE);
                return;
            // Mode 6 and above, and any negative mode, land here and set false exactly as mode 0
            // does.
            default:
                MutableLiveData approveLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(approveLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                approveLiveData.setValue(Boolean.FALSE);
                return;
        }
    }

    public StatusFailureListener(MutableLiveData statusLiveData, int mode) {
        this.mode = mode;
        this.statusLiveData = statusLiveData;
    }
}
