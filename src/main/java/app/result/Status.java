package app.result;

/** The status values of {@link Resource}, under the top-level name some observers import. */
public final class Status {
    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int ERROR = 3;
}
