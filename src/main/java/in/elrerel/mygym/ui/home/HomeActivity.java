/*
 * Main screen after sign-in. onCreate shows a one-time welcome dialog after sign-up and asks Play
 * for an available update. It observes the shared VelbeVan from GymAppManager, adds
 * MembersFragment on first creation and wires the bottom navigation. From stored prefs it then
 * either posts a delayed first-launch task or offers the rate-us dialog, and it enqueues a daily
 * report worker. Each onResume re-checks the current user's subscription expiry date: an expired
 * plan gets a blocking purchase dialog, and seven days or less left gets at most one reminder per
 * day. Back must be pressed twice within a delay to exit.
 */
package in.elrerel.mygym.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.model.VelbeVan;
import app.model.TemplateModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnSuccessListener;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.baseclass.BaseActivity;

import app.exercise2.ExerciseViewModelFactory;

import app.home.DataMediatorViewModel;
import app.home.DismissClickListener;
import app.home.HomeDialogClickListener;
import app.home.HomeNavigationListener;
import app.home.HomeTaskRunnable;
import app.home.ReviewFailureListener;

import app.activity.observers.ActivityResultObserver;

import app.gym.ChangeLanguageSheet;
import app.gym.LanguageChangeListener;

import app.result.ResultLiveData;

import app.image2.RateUsDialog;

import app.home2.MembersFragment;

import app.database.DatabaseProvider;

import app.binding3.MainActivityBaseBinding;

import prisavio.AppUtils;
import prisavio.PrisaVioHelper;
import androidx.lifecycle.ViewModelProvider;

import app.ui.dialogs.DeleteConfirmListener;

import template.ui.TemplateCallback;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import in.elrerel.mygym.services.MonthlyReportWorker;

import workoutplan.GymAppManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.util.DateHelper;

public class HomeActivity extends BaseActivity implements LanguageChangeListener, TemplateCallback {

    public static final int DEFAULT_VALUE = 0;

    public MainActivityBaseBinding binding;
    /**
     * Copied from the shared client on each resume; checkSubscriptionExpiry reads it, so it must
     * be set before that call.
     */
    public VelbeVan user;
    public ChangeLanguageSheet languageDialog;
    public DataMediatorViewModel viewModel;
    /**
     * Set by the first back press; a second press while it is still true leaves the screen.
     */
    public boolean exitPressedOnce = false;
    /**
     * Kept only for the expired-plan dialog, so a later resume that finds a valid date can dismiss
     * it.
     */
    public AlertDialog subscriptionDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        binding = DataBindingUtil.setContentView(HomeActivity.this, R.layout.activity_home);
        PrisaVioHelper repository = new PrisaVioHelper(this, new DateHelper(16));
        viewModel = new ViewModelProvider(getViewModelStore(), new ExerciseViewModelFactory(repository, 10))
                .get(DataMediatorViewModel.class);
        Intent intent = getIntent();
        // The extra is read twice; the null check keeps equalsIgnoreCase from failing when the
        // extra is absent. Only "sign_up", in any case, shows the non-cancelable welcome dialog.
        if (intent != null && intent.getStringExtra("coming_from") != null &&
                intent.getStringExtra("coming_from").equalsIgnoreCase("sign_up")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("Welcome!");
            builder.setMessage("Hi,\n" +
                    "\n" +
                    "Welcome to My Gym app. We are delighted to have you on board as our customer.\n" +
                    "\n" +
                    "Your 15 Days free trial starts from today. After that you have to purchase the subscription plan in order to continue using the app. \n" +
                    "\n" +
                    "Please write to us at support@mygym.example if you need any help.\n" +
                    "\n" +
                    "Thanks");
            builder.setPositiveButton("Close", new DismissClickListener(this, 0));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(HomeActivity.this);

        com.google.android.gms.tasks.Task<com.google.android.play.core.appupdate.AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // The update check runs in the background and reports back through these listeners. Only
        // UPDATE_AVAILABLE shows the dialog, and its positive button opens the store page built
        // from this app's package name.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                            builder.setTitle("Update App");
                            builder.setMessage("Please update the app by visiting Playstore. If you find any problem after updating the app then uninstall this app and install it again from playstore.");
                            builder.setNegativeButton(getString(R.string.cancel), new DismissClickListener(HomeActivity.this, 0));
                            builder.setPositiveButton(getString(R.string.update), (d, w) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
                            builder.setCancelable(false);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                })
                .addOnFailureListener(new ReviewFailureListener(this));

        GymAppManager.getSharedClient().getVelbeVan().observe(HomeActivity.this, new ActivityResultObserver(this, 6));
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final MembersFragment membersFragment = new MembersFragment();
        // A recreated activity gets its fragments back from the FragmentManager, so adding only
        // when savedInstanceState is null avoids a second MembersFragment stacked in
        // homeFrameLayout.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.homeFrameLayout, membersFragment)
                    .commit();
        }

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));
        // getInstance runs before the static GymAppManager.prefs is read on the next line.
        GymAppManager.getInstance(this);
        // The pref defaults to true, so a device with no stored value takes the first-launch path.
        // That path gives MembersFragment a new shared ResultLiveData and runs HomeTaskRunnable
        // code 1 on the main looper after 1000 ms.
        if (GymAppManager.prefs.getBoolean("isLaunchHomeFirst", true)) {
            MembersFragment.sharedLiveData = new ResultLiveData();
            Handler handler = new Handler(Looper.getMainLooper());
            int delayInMilliSeconds = 1000;
            handler.postDelayed(new HomeTaskRunnable(this, 1), delayInMilliSeconds);
        } else {
            GymAppManager.getInstance(this);
            // Otherwise the rate-us dialog shows unless the isDialogDeny pref is true; a missing
            // pref counts as false.
            if (!GymAppManager.prefs.getBoolean("isDialogDeny", false)) {
                RateUsDialog rateUsDialog = new RateUsDialog(this, new ReviewFailureListener(this));
                rateUsDialog.show();
            }
        }
        // The month's report, once a day while an owner stays signed in; logout cancels it.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("monthly_report_notification", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(MonthlyReportWorker.class, 1, TimeUnit.DAYS).build());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no user loaded yet, the expiry check is skipped; it runs on the next resume once
        // the shared client has one.
        if (GymAppManager.getSharedClient().velbeVan != null) {
            user = GymAppManager.getSharedClient().velbeVan;

            checkSubscriptionExpiry();
        }
    }

    /**
     * Compares the user's expiry date with today, both parsed by AppUtils.parseDate. An expiry on
     * or before today shows the non-cancelable purchase dialog. Otherwise daysLeft is the whole
     * days between the two, truncated. For example, a difference of 3 days gives 3, and a reminder
     * shows only when that is 7 or less and today's millis differ from the long stored under
     * dateForNotifySubscription. A reminder's "Not now" listener receives todayDate.
     */
    public final void checkSubscriptionExpiry() {
        Long dateInMillisecs = null;
        String dateForNotifySuscription = "dateForNotifySubscription";
        // Today is formatted without a time of day and parsed back, so it reaches the comparison
        // in the same form as the parsed expiry string.
        String todayDateString = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Date expiryDate = null;
        Date todayDate = null;
        try {
            todayDate = AppUtils.parseDate(todayDateString);
            expiryDate = AppUtils.parseDate(user.getExpirydate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure is only printed above; a null expiry date then throws here rather than
        // in the comparison.
        Objects.requireNonNull(expiryDate);
        if (expiryDate.before(todayDate) || expiryDate.equals(todayDate)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("Subscription Expire");
            String message = getString(R.string.expiry_message, user.getSubscriptionPurchased() ? "Subscription" : "Free trial");
            builder.setMessage(message);
            builder.setPositiveButton("Purchase subscription", new HomeDialogClickListener(this, 0));
            builder.setNegativeButton("Not now", new HomeDialogClickListener(this, 1));
            subscriptionDialog = builder.create();
            subscriptionDialog.show();
        } else {
            long daysLeft = -1;
            long diff = expiryDate.getTime() - todayDate.getTime();
            daysLeft = TimeUnit.MILLISECONDS.toDays(diff);
            if (daysLeft <= 7) {
                DatabaseProvider database = GymAppManager.getAppDatabase(this);
                if (database != null) {
                    // The stored value defaults to -1, which never equals a real date's millis.
                    // dateInMillisecs stays null only when there is no database, and both cases
                    // allow the reminder.
                    dateInMillisecs = database.preferences.getLong(dateForNotifySuscription, -1L);
                }
                long todayDateInMillisecs = todayDate.getTime();
                boolean canShowSubscriptionExpiry = dateInMillisecs == null || dateInMillisecs != todayDateInMillisecs;
                if (!canShowSubscriptionExpiry) {
                    // daysLeft is reset to -1 to mean no reminder, whether it was already shown
                    // today or more than 7 days are left.
                    daysLeft = -1;
                }
            } else {
                daysLeft = -1;
            }
            if (daysLeft >= 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Subscription Expire\n");
                builder.setCancelable(false);
                String message = getString(R.string.subs_expire_in) + " " + daysLeft + " " + "days.";
                builder.setMessage(message);
                builder.setPositiveButton("Renew now", new HomeDialogClickListener(this, 2));
                builder.setNegativeButton("Not now", new DeleteConfirmListener(this, todayDate, 3));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
            // Reached only with a future expiry date, for example after a purchase, so any
            // expired-plan dialog from an earlier resume is closed.
            if (subscriptionDialog != null && subscriptionDialog.isShowing()) {
                subscriptionDialog.dismiss();
            }
        }
    }

    /**
     * TemplateCallback is implemented without action: the message sheet sends a picked template
     * itself, and edits do nothing here.
     */
    @Override
    public final void onItemClick(int position, TemplateModel templateModel) {

    }

    @Override
    public final void onItemEdit(int position, TemplateModel templateModel) {

    }

    @Override
    public final void onBackPressed() {
        if (exitPressedOnce) {
            super.onBackPressed();
            return;
        }

        // The first press only warns. HomeTaskRunnable code 0 is posted 2000 ms later on a new
        // Handler tied to this thread's looper.
        exitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new HomeTaskRunnable(this, 0), 2000);
    }

    // show dialog to change language
    public final void handleMenuAction() {
        // Each call makes a new sheet and replaces the reference in languageDialog.
        languageDialog = new ChangeLanguageSheet();
        languageDialog.show(getSupportFragmentManager(), "Language");
    }

}
