package app.attendance;

/** The host of the attendance rows; the adapter casts it to AttendanceActivity to save a change. */
public interface AttendanceListener {
}
