package app.attendance;

import androidx.lifecycle.y0_2;

import d7.a_2;
import prisavio.PrisaVioHelper;

public final class AttendanceViewModel extends y0_2 {
    public final AttendanceListener attendanceListener;
    public final PrisaVioHelper dataMediator;

    /**
     * Holds the listener and data helper and adds no state of its own.
     */
    public AttendanceViewModel(AttendanceListener attendanceListener, PrisaVioHelper prisaVioHelper) {
        a_2.k(attendanceListener, "attendanceListener");
        a_2.k(prisaVioHelper, "dataMediator");
        this.attendanceListener = attendanceListener;
        this.dataMediator = prisaVioHelper;
    }
}
