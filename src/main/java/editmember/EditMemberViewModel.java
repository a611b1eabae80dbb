package editmember;

import androidx.lifecycle.y0_2;

import prisavio.PrisaVioHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only holds the data helper, and a null helper is rejected at construction.
 */
public final class EditMemberViewModel extends y0_2 {

    public final PrisaVioHelper dataMediator;

    public EditMemberViewModel(PrisaVioHelper dataMediator) {
        Intrinsics.checkNotNullParameter(dataMediator, "dataMediator");
        this.dataMediator = dataMediator;
    }
}
