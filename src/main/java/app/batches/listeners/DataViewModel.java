package app.batches.listeners;

import androidx.lifecycle.y0_2;

import prisavio.PrisaVioHelper;

public final class DataViewModel extends y0_2{

    public final PrisaVioHelper dataMediator;

    /**
     * The helper is kept in a final field for the model's lifetime and is never replaced.
     */
    public DataViewModel(PrisaVioHelper prisaVioHelper){
        d7.a_2.k(prisaVioHelper, "dataMediator");
        this.dataMediator = prisaVioHelper;
    }
}
