package app.result;

import androidx.lifecycle.d0_2;

import d7.a_2;

public final class ResultLiveData extends d0_2 {
    /**
     * Each post creates a new Resource, and an error post always carries null data.
     */
    public final void postError(Throwable error) {
        Resource resource = new Resource();
        a_2.h(error);
        resource.status = 3;
        resource.data = null;
        resource.error = error;
        j(resource);
    }

    public final void postSuccess(Object data) {
        Resource resource = new Resource();
        resource.status = 2;
        resource.data = data;
        resource.error = null;
        j(resource);
    }
}
