/*
 * Attaches a failure listener to a Firebase task, so that a failure ends up as an error in a
 * ResultLiveData. The five other Task-returning methods only call trackTask and return its result,
 * so callers can keep chaining on the task. postFailure posts an error directly, without any task.
 */
package app.util;

import com.google.android.gms.tasks.Task;

import app.gym.callbacks.ErrorForwarder;
import app.result.ResultLiveData;
import kotlin.jvm.internal.Intrinsics;

/** Routes a failed Firebase task to a ResultLiveData as an error. */
public final class ErrorReporter {
    /** Adds an ErrorForwarder of the given kind to the task and hands the task back. */
    public static Task trackTask(ResultLiveData liveData, int kind, Task task) {
        // ErrorForwarder, built with the live data and the kind, is the object that reacts when
        // the task fails.
        return task.addOnFailureListener(new ErrorForwarder(liveData, kind));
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

    public static void postFailure(ResultLiveData liveData, String liveDataName, Exception exception, String exceptionName, Exception error) {
        // Each check throws, naming the given parameter, if its value is null. After both checks
        // pass, the fifth argument is posted as the error.
        Intrinsics.checkNotNullParameter(liveData, liveDataName);
        Intrinsics.checkNotNullParameter(exception, exceptionName);
        liveData.postError(error);
    }
}
