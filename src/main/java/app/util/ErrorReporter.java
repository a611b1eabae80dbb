package app.util;

import com.google.android.gms.tasks.Task;

import app.gym.callbacks.StatusFailureListener2;
import app.result.ResultLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes task failures into a ResultLiveData: the kind picks the StatusFailureListener2 that
 * reports them.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static Task trackTask(ResultLiveData liveData, int kind, Task task) {
        return task.addOnFailureListener(new StatusFailureListener2(liveData, kind));
    }

    public static Task attach(ResultLiveData liveData, int kind, Task task) {
        return trackTask(liveData, kind, task);
    }

    public static Task attachFailureListener(ResultLiveData liveData, int kind, Task task) {
        return trackTask(liveData, kind, task);
    }

    public static Task handleFailure(ResultLiveData liveData, int kind, Task task) {
        return trackTask(liveData, kind, task);
    }

    public static Task reportFailure(ResultLiveData liveData, int kind, Task task) {
        return trackTask(liveData, kind, task);
    }

    public static Task reportFailures(ResultLiveData liveData, int kind, Task task) {
        return trackTask(liveData, kind, task);
    }

    /** Posts the exception as the result's error; the names label the checked arguments. */
    public static void postFailure(ResultLiveData liveData, String liveDataName, Exception exception, String exceptionName, Exception same) {
        Intrinsics.checkNotNullParameter(liveData, liveDataName);
        Intrinsics.checkNotNullParameter(exception, exceptionName);
        liveData.postError(same);
    }
}
