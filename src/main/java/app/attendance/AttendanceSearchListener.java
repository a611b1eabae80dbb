package app.attendance;

import android.widget.SearchView;

import in.elrerel.mygym.ui.home.members.attendance.AttendanceActivity;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Typing and submitting are handled alike. Each pushes the trimmed query into
 * AttendanceActivity.liveData, and a null query stays null.
 */
public final class AttendanceSearchListener implements SearchView.OnQueryTextListener {
    @Override
    public final boolean onQueryTextChange(String query) {
        List list = AttendanceActivity.attendanceList;
        AttendanceActivity.liveData.setValue(query != null ? StringsKt.trim(query).toString() : null);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        List list = AttendanceActivity.attendanceList;
        AttendanceActivity.liveData.setValue(query != null ? StringsKt.trim(query).toString() : null);
        return true;
    }
}
