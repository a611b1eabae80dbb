/*
 * Filters a snapshot of bill documents down to those whose date text contains today's formatted
 * date, then fetches the member-services documents whose velbevanId equals the stored id. The
 * filtered bills and the two day settings go to a MonthlyReportTask, which runs only when that
 * second query succeeds; a failure goes to an ErrorLogListener. map returns as soon as the query
 * is started, so its caller never waits for the report.
 */
package app.quarinix.report;

import app.functional.Mapper;
import app.gym.callbacks.SuccessListener;
import kotlin.jvm.internal.Lambda;
import app.listeners.ErrorLogListener;
import app.model.PelraRioBill;
import kotlin.text.StringsKt;
import kotlin.Unit;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import in.elrerel.mygym.services.NotificationService;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class MemberExpiryNotifier extends Lambda
        implements Mapper {
    public final NotificationService notificationService;

    public final int daysBefore;

    public final int daysLimit;

    public final FirebaseFirestore firestore;

    public final String velbeVanId;

    /**
     * Expects a QuerySnapshot; returns Unit because the real work finishes later in the
     * success listener.
     */
    @Override
    public final Object map(Object result) {
        QuerySnapshot snapshot = (QuerySnapshot) result;
        ArrayList pelraRioPlans = new ArrayList<>();
        Date currentdate = Calendar.getInstance().getTime();

        String curDate = NotificationService.formatDate(currentdate);
        // Collect the package plans billed on the current date
        for (QueryDocumentSnapshot member : snapshot) {
            Object planObject = member.toObject(PelraRioBill.class);
            PelraRioBill packagePlan = (PelraRioBill) planObject;

            // Each kept bill carries its document id from here on, alongside the fields read by
            // toObject.
            packagePlan.setPelraRioId(member.getId());

            String billDate = packagePlan.getPdate();

            // Matching uses contains with case kept, so a date holding the formatted day plus
            // extra text, such as a time, still counts; a null date is skipped rather than
            // compared.
            boolean res = billDate != null && StringsKt.contains(billDate, curDate, false);
            if (res) {
                pelraRioPlans.add(packagePlan);
            }
        }
        Task task = this.firestore.collection("member-services").whereEqualTo("velbevanId", this.velbeVanId).get();
        MonthlyReportTask onSuccessListener = new MonthlyReportTask(this.notificationService, this.daysBefore, this.daysLimit, pelraRioPlans);

        task.addOnSuccessListener(new SuccessListener(onSuccessListener, 3)).addOnFailureListener(new ErrorLogListener(6));

        return Unit.INSTANCE;
    }

    public MemberExpiryNotifier(NotificationService notificationService,
                                              int daysBefore, int daysLimit, FirebaseFirestore db,
                                              String velbeVanId) {
        // super(1) gives the lambda an arity of one argument, matching map.
        super(1);
        this.notificationService = notificationService;
        this.daysBefore = daysBefore;
        this.daysLimit = daysLimit;
        this.firestore = db;
        this.velbeVanId = velbeVanId;
    }

}
