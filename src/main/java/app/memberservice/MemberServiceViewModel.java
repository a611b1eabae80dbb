package app.memberservice;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/**
 * AddMemberServiceActivity's view model: holds the data helper.
 */
public final class MemberServiceViewModel extends ViewModel {
    public final PrisaVioHelper dataHelper;

    public MemberServiceViewModel(PrisaVioHelper dataHelper) {
        this.dataHelper = dataHelper;
    }
}
