/*
 * Holds the given PrisaVioHelper in a final field and throws at construction if it is null.
 */
package editmember;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EditMemberViewModel extends ViewModel {

    public final PrisaVioHelper dataMediator;

    public EditMemberViewModel(PrisaVioHelper dataMediator) {
        Intrinsics.checkNotNullParameter(dataMediator, "dataMediator");
        this.dataMediator = dataMediator;
    }
}
