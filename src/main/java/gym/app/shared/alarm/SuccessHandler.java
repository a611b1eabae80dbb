/*
 * Handles a successful owner read started by AlarmReceiver: it converts the snapshot to VelbeVan
 * and, if that owner's notifications are on, starts NotificationService to build the monthly
 * report.
 */
package gym.app.shared.alarm;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.model.VelbeVan;
import in.elrerel.mygym.services.AlarmReceiver;
import in.elrerel.mygym.services.NotificationService;

/** The owner's document read by AlarmReceiver: starts the daily notice unless notifications are off. */
public final class SuccessHandler implements OnSuccessListener<DocumentSnapshot> {
    private final AlarmReceiver receiver;
    private final Intent intent;
    private final Context context;
    private final FirebaseFirestore firestore;
    private final String gymId;

    public SuccessHandler(AlarmReceiver receiver, Intent intent, Context context, FirebaseFirestore firestore, String gymId) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
        this.firestore = firestore;
        this.gymId = gymId;
    }

    @Override
    public void onSuccess(DocumentSnapshot snapshot) {
        VelbeVan owner = snapshot.toObject(VelbeVan.class);
        // toObject gives null when the document does not exist, so a missing owner, like one with
        // notifications off, starts no service.
        if (owner != null && !owner.getNotificationTurnedOff()) {
            // This is a new explicit intent naming the service class, so the extras of the
            // received intent are not passed on.
            context.startService(new Intent(context, NotificationService.class));
        }
    }
}
