package app.memberservice;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/** Holds the PrisaVioHelper the screen reaches through dataHelper. */
public final class MemberServiceViewModel extends ViewModel {
    public final PrisaVioHelper dataHelper;

    public MemberServiceViewModel(PrisaVioHelper dataHelper) {
        this.dataHelper = dataHelper;
    }
}
