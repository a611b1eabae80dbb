package in.elrerel.mygym.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.gym.callbacks.GymActionHandler;
import app.gym.callbacks.SuccessListener;

/**
 * Monthly report: loads the signed-in owner's members and hands them to GymActionHandler 3, which
 * goes on through member-packages and member-services to the report notification.
 */
public class NotificationService extends Service {
    public static Context appContext;

    /** This month as bill and member dates carry it ("Dec-2026" in "05-Dec-2026"). */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH).format(date);
    }

    public static String formatDatePart(Date date) {
        return formatDate(date);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        appContext = getApplicationContext();
        getMembersReport();
        return START_NOT_STICKY;
    }

    public void getMembersReport() {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return;
        }
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        firestore.collection("members").whereEqualTo("gymownerid", uid).get()
                .addOnSuccessListener(new SuccessListener(new GymActionHandler(3, this, firestore, uid), 0));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
