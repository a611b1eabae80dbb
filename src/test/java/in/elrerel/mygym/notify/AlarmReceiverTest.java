/*
 * Checks the daily report notice from start to end. Firestore fixtures are written for a newly
 * registered owner, the owner signs in, and the daily unique work is confirmed as run and enqueued
 * again. That work is seen to start NotificationService, which the test then creates and starts
 * itself so it can read the notification posted. A second case sets the owner's notification flag
 * and expects no service start.
 */
package in.elrerel.mygym.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.firestore.FirebaseFirestore;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import in.elrerel.mygym.AppDriver;
import in.elrerel.mygym.services.NotificationService;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    /**
     * Builds one document from alternating key/value arguments, writes it and idles before the
     * next step. An odd count of arguments throws ArrayIndexOutOfBoundsException at the last key,
     * and a non-String key throws ClassCastException.
     */
    static void put(String collection, Object... pairs) {
        Map<String, Object> doc = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) doc.put((String) pairs[i], pairs[i + 1]);
        FirebaseFirestore.getInstance().collection(collection).add(doc);
        AppDriver.idle();
    }

    /** Signs a new owner in: the home screen, once its daily work has run. */
    static Activity signInAndRunTheDailyWork(String email) throws Exception {
        Activity home = AppDriver.signIn(email, "secret123");
        AppDriver.idle();
        // get() blocks until WorkManager answers. get(0) assumes the unique work exists, and an
        // empty list would throw IndexOutOfBoundsException.
        List<WorkInfo> work = WorkManager.getInstance(home).getWorkInfosForUniqueWork("monthly_report_notification").get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState()); // ran once, waits for the next day
        return home;
    }

    @Test
    public void homeWorkPostsTheDailyReport() throws Exception {
        String email = AppDriver.uniqueEmail();
        String uid = AppDriver.registerOwner(email, "secret123", 30).gymownerid;
        // One member whose purchase and expiry dates are both today, plus one package and one
        // service, all keyed to this owner, so each count in the report comes out as 1.
        put("members", "gymownerid", uid, "name", "Ravi", "pdate", AppDriver.date(0), "edate", AppDriver.date(0));
        put("member-packages", "velbevanId", uid, "pdate", AppDriver.date(0), "pamount", "1000", "damount", "500");
        put("member-services", "velbevanId", uid, "pdate", AppDriver.date(0), "tamount", "300", "pamount", "200");
        Activity home = signInAndRunTheDailyWork(email);
        // Robolectric records started services without running them, so the test takes the
        // recorded intent and drives the service itself.
        Intent start = shadowOf(home.getApplication()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
        AppDriver.idle();
        List<Notification> posted = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        String month = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date());
        assertEquals(month + " Month Report", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The expected sums agree with the fixtures: 1000 + 200 paid gives Rs.1200, and 500 due
        // plus 300 − 200 on the service gives Rs.600.
        assertEquals("Membership expired today:1\nTotal reg members in " + month + ":1\nTotal collection for " + month
                + " received: Rs.1200\nDue amount for " + month + " pending: Rs.600",
                posted.get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    @Test
    public void noNoticeWhenTheOwnerTurnedNotificationsOff() throws Exception {
        String email = AppDriver.uniqueEmail();
        FirebaseFirestore.getInstance().collection("gymowners").document(AppDriver.registerOwner(email, "secret123", 30).gymownerid)
                .update("notificationTurnedOff", true);
        AppDriver.idle();
        // The daily work still runs, since the helper asserts it was enqueued again, but with the
        // flag set no service start is recorded.
        assertNull(shadowOf(signInAndRunTheDailyWork(email).getApplication()).getNextStartedService());
    }
}
