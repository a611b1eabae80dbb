package attendance;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

/**
 * Holds only the data helper given at construction, for the collections report.
 */
public final class ReportViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public ReportViewModel(PrisaVioHelper prisaVioHelper) {
        d7.a_2.k(prisaVioHelper, "dataMediator");
        this.dataMediator = prisaVioHelper;
    }
}
