/*
 * Wraps each outcome in a new Resource and publishes it with setValue: errors get status 3 and no
 * data, successes get status 2 and no error. LiveData.setValue must be called on the main thread.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;


public final class ResultLiveData<T> extends MutableLiveData<Resource<T>> {
    public final void postError(Throwable error) {
        Resource<T> resource = new Resource<>();
        // A null error throws here, before anything is published.
        Intrinsics.checkNotNull(error);
        resource.status = 3;
        resource.data = null;
        resource.error = error;
        setValue(resource);
    }

    public final void postSuccess(Object data) {
        Resource<T> resource = new Resource<>();
        resource.status = 2;
        // This cast is unchecked, so data of the wrong type fails only when an observer reads it
        // as T.
        resource.data = (T) data;
        resource.error = null;
        setValue(resource);
    }

    /** Forwards a resource as it is, whatever its status. */
    public final void postResource(Resource<?> resource) {
        setValue((Resource<T>) resource);
    }
}
