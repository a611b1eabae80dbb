/*
 * Routes a failed task's exception into a ResultLiveData, with kind choosing how the failure is
 * reported. Kind 0 posts the exception unchanged. Kind 7 posts a fixed trainer-add message in its
 * place. Every other kind, including values above 21 and negative values, goes through
 * ErrorReporter.postFailure with a label string and the exception. The label strings are only
 * passed along to postFailure.
 */
package app.gym.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import app.result.ResultLiveData;
import app.util.ErrorReporter;

public final class StatusFailureListener2 implements OnFailureListener {
    // Selects which failure callback this instance stands for.
    public final int kind;
    public final ResultLiveData liveData;

    public StatusFailureListener2(ResultLiveData resultLiveData, int kind) {
        this.kind = kind;
        this.liveData = resultLiveData;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kinds 1–6, 8–21 and the default make the same call apart from their string arguments.
        // Kind 3 uses the subscription-type label and kind 15 the inquiry-delete label. Kind 4
        // passes "e" rather than "it" as the fourth argument. All the others use the status label.
        switch (this.kind) {
            case 0:
                // The exception itself reaches observers, with no wrapping and no ErrorReporter
                // call.
                this.liveData.postError(exc);
                return;
            case 1:
                // The exception is passed twice, once after each label argument.
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 2:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 3:
                ErrorReporter.postFailure(this.liveData, "$subscriptionTypeLiveData", exc, "it", exc);
                return;
            case 4:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "e", exc);
                return;
            case 5:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 6:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 7:
                // The incoming exception is not passed on, so observers see only this fixed
                // message and not its cause.
                this.liveData.postError(new Exception("Unable to add trainer. Please try again."));
                return;
            case 8:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 9:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 10:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 11:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 12:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 13:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 14:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 15:
                ErrorReporter.postFailure(this.liveData, "$inquiryDeleteLiveData", exc, "it", exc);
                return;
            case 16:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 17:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 18:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 19:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 20:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            case 21:
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
            default:
                // Any kind outside 0–21 ends here and uses the status label.
                ErrorReporter.postFailure(this.liveData, "$statusLiveData", exc, "it", exc);
                return;
        }
    }
}
