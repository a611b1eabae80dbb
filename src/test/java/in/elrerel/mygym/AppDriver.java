package in.elrerel.mygym;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.image2.ServiceHolder;
import app.model.VelbeVan;
import in.elrerel.quarinix.R;
import workoutplan.GymAppManager;

/** Drives the app as a user does: from the launcher, through the real screens. */
public final class AppDriver {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private AppDriver() {
    }

    /** Runs what is due on the main looper (bounded: an animated dialog never lets it go idle). */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static String uniqueEmail() {
        return "owner" + COUNTER.incrementAndGet() + "." + System.nanoTime() + "@gym.test";
    }

    /** "dd-MMM-yyyy" for today plus the given days, the app's date form. */
    public static String date(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(calendar.getTime());
    }

    /** An owner as a finished sign-up leaves it: an account and gymowners/{uid}, expiring as given. */
    public static VelbeVan registerOwner(String email, String password, int daysLeft) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, password);
        idle();
        String uid = auth.getCurrentUser().getUid();
        auth.signOut();
        VelbeVan owner = new VelbeVan();
        owner.gymownerid = uid;
        owner.setEmail(email);
        owner.setName("Owner " + COUNTER.get());
        owner.setPhone("9876543210");
        owner.setGymname("Iron Gym");
        owner.setCreatedat(date(-1));
        owner.setExpirydate(date(daysLeft));
        owner.setAccountActive(true);
        FirebaseFirestore.getInstance().collection("gymowners").document(uid).set(owner);
        idle();
        return owner;
    }

    /** Starts the app from the manifest's launcher intent, as Android does, in a fresh process. */
    public static Activity startApp() throws Exception {
        freshProcess();
        return AppStartTest.launch();
    }

    /**
     * What a new process gives: no app-wide singletons (nor FileProvider's path cache, nor a snackbar still queued) left from an earlier test, and WorkManager
     * set up as the manifest's startup provider does (Robolectric starts no content provider).
     */
    private static void freshProcess() throws Exception {
        ServiceHolder.gymRepository = null;
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        ServiceHolder.databaseProvider = null;
        GymAppManager.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        // Work runs at once on the calling thread, on an in-memory database, so a test sees what it did.
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /** Signs in on the launcher screen and returns the Home screen it opens. */
    public static Activity signIn(String email, String password) throws Exception {
        Activity login = startApp();
        type(login, R.id.emailInputLayout, email);
        type(login, R.id.passwordInputLayout, password);
        click(login, R.id.loginButton);
        return next(login);
    }

    /** A new owner (trial with the given days left), signed in: the Home screen. */
    public static Activity newOwnerHome(int daysLeft) throws Exception {
        String email = uniqueEmail();
        registerOwner(email, "secret123", daysLeft);
        return signIn(email, "secret123");
    }

    public static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        EditText editText = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view;
        editText.setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Builds, starts and shows the activity that the given one started last. */
    public static Activity next(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", intent);
        return open(intent);
    }

    /** Builds, starts and shows the activity an intent names. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks and watches the screen while the work runs: true once the text shows (a snackbar's stays ~1 s here). */
    public static boolean clickAndSee(Activity activity, int id, String text) {
        activity.findViewById(id).performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (shows(activity, text)) return true;
        }
        return false;
    }

    /** True when a text view on the activity's window (a snackbar too) shows exactly this text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The alert dialog shown last that still shows, or null. */
    public static AlertDialog shownAlert() {
        AlertDialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                last = (AlertDialog) dialog;
            }
        }
        return last;
    }

    /** The message an alert dialog shows. */
    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
