/*
 * Builds one of three view models, chosen by which constructor was used: MemberViewModel,
 * AttendanceViewModel or IdCardViewModel. Each constructor fixes the type and stores its two
 * inputs in dependency and argument, which create casts back by type.
 */
package app.listener;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.attendance.AttendanceListener;
import app.attendance.AttendanceViewModel;
import app.quarinix.ui.AppHelper;
import app.idcard.IdCardViewModel;
import app.model.Member;
import prisavio.PrisaVioHelper;
import kotlin.jvm.internal.Intrinsics;
import calendar.CalendarRepository;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Stores the input of the type's view model that create casts back; its class must match the
     * type.
     */
    public final Object dependency;
    public final Object argument;

    // selects which view model is created
    public final int type;

    /**
     * Type 0 creates MemberViewModel from the helper and the repository.
     */
    public ViewModelFactory(PrisaVioHelper prisaVioHelper, CalendarRepository reminderRepository) {
        this.dependency = prisaVioHelper;
        this.argument = reminderRepository;
        type = 0;
    }

    /**
     * Type 1 stores its arguments in the opposite fields: the listener goes in argument and the
     * helper in dependency.
     */
    public ViewModelFactory(AttendanceListener attendanceListener, PrisaVioHelper dataMediator) {
        Intrinsics.checkNotNullParameter(attendanceListener, "attendanceListener");
        this.type = 1;
        this.argument = attendanceListener;
        this.dependency = dataMediator;
    }
    /**
     * Type 2 creates IdCardViewModel for one member.
     */
    public ViewModelFactory(AppHelper appHelper, Member member) {
        this.type = 2;
        this.dependency = appHelper;
        this.argument = member;
    }

    @Override
    public final ViewModel create(Class modelClass) {

    switch (this.type)
    {   case 0:
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new MemberViewModel((PrisaVioHelper) this.dependency, (CalendarRepository) this.argument);

            case 1:        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new AttendanceViewModel((AttendanceListener) this.argument, (PrisaVioHelper) this.dependency);

        default:
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return new IdCardViewModel((AppHelper) this.dependency, (Member) this.argument);

    }
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        switch (this.type)
        {   case 0: return ViewModelProvider.Factory.super.create(modelClass, extras);
            case 1: return ViewModelProvider.Factory.super.create(modelClass, extras);
            default: return ViewModelProvider.Factory.super.create(modelClass, extras);
        }

    }
}
