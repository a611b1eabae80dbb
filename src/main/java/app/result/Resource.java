package app.result;

public final class Resource {
    /**
     * Starts at 1. ResultLiveData sets 2 on success and 3 on error.
     */
    public int status = 1;
    public Object data = null;
    public Throwable error = null;
}
