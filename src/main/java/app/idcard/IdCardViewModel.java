/*
 * Holds the repository used to save the id card image and the member it belongs to; the repository
 * must be non-null, while the member may be null.
 */
package app.idcard;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.model.Member;

import app.quarinix.ui.AppHelper;

public final class IdCardViewModel extends ViewModel {
    public final AppHelper idCardRepository;

    public final Member memberInfo;

    public IdCardViewModel(AppHelper idCardRepository, Member memberInfo) {
        Intrinsics.checkNotNullParameter(idCardRepository, "idCardRepository");
        this.idCardRepository = idCardRepository;
        this.memberInfo = memberInfo;
    }
}
