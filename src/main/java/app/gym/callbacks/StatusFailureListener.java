package app.gym.callbacks;

import android.app.Dialog;

import androidx.lifecycle.d0_2;

import com.google.android.gms.tasks.OnFailureListener;

import app.util.ProgressDialogHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every mode reports false and drops the exception's details. Modes 1 and 2 post through i() while
 * the rest use j(), so pick the mode that matches how the caller observes the value.
 */
public final class StatusFailureListener implements OnFailureListener {
    public final int mode;

    public final d0_2 statusLiveData;

    @Override
    public final void onFailure(Exception exception) {
        switch (this.mode) {
            case 0:
                d0_2 liveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(liveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                liveData.j(Boolean.FALSE);
                return;
            case 1:
                d0_2 detailLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(detailLiveData, "$orderDetailLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                detailLiveData.i(Boolean.FALSE);
                return;
            case 2:
                d0_2 detailLiveData2 = this.statusLiveData;
                Intrinsics.checkNotNullParameter(detailLiveData2, "$orderDetailLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                detailLiveData2.i(Boolean.FALSE);
                return;
            case 3:
                d0_2 orderLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(orderLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                // The static dialog is null-checked again before dismiss, because it is shared and
                // may be cleared. It is dismissed before false is posted.
                Dialog current = ProgressDialogHolder.dialog;
                if (current != null && current.isShowing()) {
                    Dialog current2 = ProgressDialogHolder.dialog;
                    if (current2 != null) {
                        current2.dismiss();
                    }
                }
                orderLiveData.j(Boolean.FALSE);
                return;
            case 4:
                d0_2 resultLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(resultLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                resultLiveData.j(Boolean.FALSE);
                return;
            case 5:
                d0_2 productLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(productLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                productLiveData.j(Boolean.FALSE);
                return;
            default:
                d0_2 approveLiveData = this.statusLiveData;
                Intrinsics.checkNotNullParameter(approveLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(exception, "it");
                approveLiveData.j(Boolean.FALSE);
                return;
        }
    }

    /**
     * Modes above 5 fall to the default branch, which posts false through j().
     */
    public StatusFailureListener(d0_2 statusLiveData, int mode) {
        this.mode = mode;
        this.statusLiveData = statusLiveData;
    }
}
