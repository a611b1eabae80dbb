package app.result;

public final class Resource<T> {
    public static final int LOADING = Status.LOADING;
    public static final int SUCCESS = Status.SUCCESS;
    public static final int ERROR = Status.ERROR;

    /**
     * Starts at 1. ResultLiveData sets 2 on success and 3 on error.
     */
    public int status = 1;
    public T data = null;
    public Throwable error = null;

    /** The status values under the nested name the Kotlin handlers use. */
    public static final class Status {
        public static final int LOADING = 1;
        public static final int SUCCESS = 2;
        public static final int ERROR = 3;
    }
}
