/*
 * Holds the two dependencies of the add-member screen; each constructor argument goes through a
 * Kotlin null check, which throws if it is null. ViewModelFactory creates it when built with a
 * PrisaVioHelper and a CalendarRepository.
 */
package app.listener;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;
import kotlin.jvm.internal.Intrinsics;
import calendar.CalendarRepository;

public final class MemberViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public final CalendarRepository reminderRepository;

    public MemberViewModel(PrisaVioHelper dataMediator, CalendarRepository reminderRepository) {
        Intrinsics.checkNotNullParameter(dataMediator, "dataMediator");
        Intrinsics.checkNotNullParameter(reminderRepository, "reminderRepository");
        this.dataMediator = dataMediator;
        this.reminderRepository = reminderRepository;
    }
}
