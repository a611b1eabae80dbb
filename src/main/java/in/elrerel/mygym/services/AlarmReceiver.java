/*
 * On each broadcast, checks for an active connection and a signed-in user, then starts an
 * asynchronous read of the gymowners document whose id is that user's uid. The result goes to
 * SuccessHandler or FailureHandler on the main thread, and the success handler also gets this
 * receiver, the intent, the context, the Firestore instance and the uid.
 */
package in.elrerel.mygym.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import gym.app.shared.alarm.FailureHandler;
import gym.app.shared.alarm.SuccessHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Receiver that, when a network connection is up and a user is signed in, reads the owner's document
 * under "gymowners" and hands the result to SuccessHandler or FailureHandler.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public String TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected().
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (isConnected) {
            Log.d(TAG,"internet there ");
            final FirebaseAuth auth = FirebaseAuth.getInstance();
            // With no signed-in user there is no uid to key the document, so the broadcast is
            // dropped without logging.
            if(auth.getCurrentUser()!=null)
            {
                // One-shot read of the owner's document
                final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                final String gymId = auth.getCurrentUser().getUid();
                DocumentReference documentReference = firestore.collection("gymowners").document(gymId);
                // get() returns at once and onReceive ends before either listener runs, so all
                // later work happens in the handlers.
                Task<DocumentSnapshot> task = documentReference.get();
                SuccessHandler successHandler = new SuccessHandler(this, intent, context, firestore, gymId);
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(executor, successHandler);
                task.addOnFailureListener(executor, new FailureHandler(this));
            }
        }
        else {
            Log.d(TAG,"internet not there ");
        }
    }

    /**
     * Builds a new formatter on each call because SimpleDateFormat is not thread-safe. The result
     * is the default locale's short month name, a hyphen and a four-digit year.
     */
    public static String formatMonthYear(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM-yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }

}
