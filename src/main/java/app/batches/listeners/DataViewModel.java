/*
 * A ViewModel that only holds a PrisaVioHelper as its dataMediator; the constructor throws when
 * given null, so the field is never null.
 */
package app.batches.listeners;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class DataViewModel extends ViewModel{

    public final PrisaVioHelper dataMediator;

    public DataViewModel(PrisaVioHelper prisaVioHelper){
        Intrinsics.checkNotNullParameter(prisaVioHelper, "dataMediator");
        this.dataMediator = prisaVioHelper;
    }
}
