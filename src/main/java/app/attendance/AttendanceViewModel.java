/*
 * Holds an attendance listener and a PrisaVioHelper. The constructor throws if either argument is
 * null, so both final fields are set whenever an instance exists.
 */
package app.attendance;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class AttendanceViewModel extends ViewModel {
    public final AttendanceListener attendanceListener;
    public final PrisaVioHelper dataMediator;

    public AttendanceViewModel(AttendanceListener attendanceListener, PrisaVioHelper prisaVioHelper) {
        Intrinsics.checkNotNullParameter(attendanceListener, "attendanceListener");
        Intrinsics.checkNotNullParameter(prisaVioHelper, "dataMediator");
        this.attendanceListener = attendanceListener;
        this.dataMediator = prisaVioHelper;
    }
}
