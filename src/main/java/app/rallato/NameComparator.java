package app.rallato;

import java.util.Comparator;

import app.model.AttendanceModel;
import app.model.Member;

/**
 * Orders rows by name, ignoring case; a missing name sorts first. Kind 2 compares attendance
 * rows (AttendanceActivity), any other kind members (dashboard).
 */
public final class NameComparator implements Comparator<Object> {
    public final int kind;

    public NameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return String.CASE_INSENSITIVE_ORDER.compare(nameOf(a), nameOf(b));
    }

    private String nameOf(Object row) {
        String name = this.kind == 2 ? ((AttendanceModel) row).getName() : ((Member) row).getName();
        return name == null ? "" : name;
    }
}
