/*
 * Reports the end of a Play Services Task to a ResultLiveData, and the kind chosen at construction
 * decides how a failure is reported. Success always posts Boolean.TRUE. On failure, kind 1 posts
 * FALSE as a success, kind 2 forwards the task's exception, and kind 0 or any other value posts a
 * fixed message.
 */
package app.gym.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;
import app.result.ResultLiveData;

public final class CompleteListener<T> implements OnCompleteListener<T> {

    public final int kind;

    public final ResultLiveData statusLiveData;

    public CompleteListener(ResultLiveData resultLiveData, int kind) {
        this.kind = kind;
        this.statusLiveData = resultLiveData;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Any kind other than 0, 1 or 2, negative ones included, falls to the default branch.
        switch (this.kind) {
            case 0:
                ResultLiveData resultLiveData = this.statusLiveData;
                // Fails with an exception naming the parameter if the target is null, before the
                // task is read.
                Intrinsics.checkNotNullParameter(resultLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    resultLiveData.postSuccess(Boolean.TRUE);
                    return;
                } else {
                    resultLiveData.postError(new Exception("unable to delete service. please try again."));
                    return;
                }
            case 1:
                ResultLiveData resultLiveData2 = this.statusLiveData;
                Intrinsics.checkNotNullParameter(resultLiveData2, "$statusLiveData");
                Intrinsics.checkNotNullParameter(task, "task");
                // Never posts an error: a failed or canceled task becomes a success carrying
                // FALSE, so observers must test the Boolean.
                resultLiveData2.postSuccess(task.isSuccessful() ? Boolean.TRUE : Boolean.FALSE);
                return;
            case 2:
                ResultLiveData resultLiveData3 = this.statusLiveData;
                Intrinsics.checkNotNullParameter(resultLiveData3, "$statusLiveData");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    resultLiveData3.postSuccess(Boolean.TRUE);
                    return;
                } else {
                    // Passes on whatever exception the task recorded rather than a fixed message.
                    resultLiveData3.postError(task.getException());
                    return;
                }
            default:
                ResultLiveData resultLiveData4 = this.statusLiveData;
                Intrinsics.checkNotNullParameter(resultLiveData4, "$statusLiveData");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    resultLiveData4.postSuccess(Boolean.TRUE);
                    return;
                } else {
                    resultLiveData4.postError(new Exception("unable to delete trainer.please try again."));
                    return;
                }
        }
    }
}
