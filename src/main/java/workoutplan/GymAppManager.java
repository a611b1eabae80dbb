/*
 * Static helpers shared by the app's screens. A manager is created once, and creating it opens the
 * preferences file. Database and repository singletons are created lazily in ServiceHolder. Ages
 * are computed from a birth-date string, contexts are switched to a language, and a second
 * preferences file is wrapped together with a Base64 encoder. The static prefs field is set only
 * by the Context constructor, so getInstance(context) must run before setLaunchHomeFirst or
 * setLoggedOut, which otherwise dereference null.
 */
package workoutplan;

import android.content.Context;
import android.content.SharedPreferences;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Base64;

import app.database.DatabaseProvider;
import app.gym.callbacks.GymRepository;
import app.image2.AppContextWrapper;
import app.image2.ServiceHolder;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app singleton: the shared preferences "My_gym_pref", the shared repository and the locale.
 */
public final class GymAppManager {
    /**
     * Assigned whenever the Context constructor runs; the two preference setters read it.
     */
    public static SharedPreferences prefs;
    public static GymAppManager instance;
    public final int $id;

    /**
     * Only the context from the first call decides which preferences are opened; later calls
     * return the same manager and ignore their context.
     */
    public static GymAppManager getInstance(Context context) {
        if (instance == null) {
            instance = new GymAppManager(context);
        }
        return instance;
    }

    /**
     * Double-checked creation: the unlocked check skips the lock once the provider exists, and the
     * second check under the ServiceHolder lock stops two threads that both saw null from creating
     * two providers.
     */
    public static DatabaseProvider getAppDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (ServiceHolder.databaseProvider == null) {
            synchronized (ServiceHolder.class) {
                if (ServiceHolder.databaseProvider == null) {
                    ServiceHolder.databaseProvider = new DatabaseProvider(context);
                }
            }
        }
        return ServiceHolder.databaseProvider;
    }

    /**
     * Uses the same pattern and the same ServiceHolder lock as getAppDatabase, so the two
     * creations never run at the same time.
     */
    public static GymRepository getSharedClient() {
        if (ServiceHolder.gymRepository == null) {
            synchronized (ServiceHolder.class) {
                if (ServiceHolder.gymRepository == null) {
                    ServiceHolder.gymRepository = new GymRepository();
                }
            }
        }
        return ServiceHolder.gymRepository;
    }

    /**
     * Expects a two-digit day, a short English month name and a four-digit year.
     * Only completed years count, so a birthday still a day away yields the lower age. Unparseable
     * text throws DateTimeParseException.
     */
    public static int calculateAge(String dob) {
        // Month abbreviations are parsed with English rules whatever the default locale is, and
        // localizeContext and applyLanguage can change that default.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MMM-uuuu", Locale.ENGLISH);
        Intrinsics.checkNotNullExpressionValue(formatter, "ofPattern(\"dd-MMM-uuuu\")");
        LocalDate birthDate = LocalDate.parse(dob, formatter);
        LocalDate today = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(today, "now()");
        // Period counts whole years between the two dates, so a birth date in the future gives
        // zero or a negative count rather than an error.
        return Period.between(birthDate, today).getYears();
    }

    public static void setLaunchHomeFirst(boolean z) {
        // apply writes in the background: the value is visible in memory at once but may not be on
        // disk yet.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isLaunchHomeFirst", z);
        editor.apply();
    }

    public static AppContextWrapper localizeContext(Context context, String language) {
        Context context2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        Configuration configuration = context.getResources().getConfiguration();
        // An empty language leaves the context as it is, apart from the wrapping below.
        if (language.length() > 0) {
            Locale locale = new Locale(language);
            // This also changes the process-wide default locale.
            Locale.setDefault(locale);
            // API 24 and later set the locale through setLocale; older releases assign the public
            // locale field.
            if (Build.VERSION.SDK_INT >= 24) {
                Intrinsics.checkNotNullExpressionValue(configuration, "config");
                configuration.setLocale(locale);
            } else {
                Intrinsics.checkNotNullExpressionValue(configuration, "config");
                configuration.locale = locale;
            }
            // The layout direction follows the locale, so right-to-left languages get a mirrored
            // layout.
            configuration.setLayoutDirection(locale);
            configuration.setLocale(locale);
            // createConfigurationContext returns a new context whose resources use this
            // configuration.
            Context createConfigurationContext = context.createConfigurationContext(configuration);
            Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "context.createConfigurationContext(config)");
            context2 = createConfigurationContext;
        } else {
            context2 = context;
        }
        AppContextWrapper updatedContext = new AppContextWrapper(context2);
        return updatedContext;
    }

    public GymAppManager(Context context) {
        this(2);
        // Mode 0 opens My_gym_pref as private to the app; this is the only place prefs is
        // assigned.
        prefs = context.getSharedPreferences("My_gym_pref", 0);
    }

    public GymAppManager(int i) {
        this.$id = i;
    }

    /** The shared repository, under the name some callers use. */
    public static GymRepository getRepository() {
        return getSharedClient();
    }

    public static void setLoggedOut(boolean loggedOut) {
        // Has the same precondition as setLaunchHomeFirst: prefs must already have been set by
        // creating the manager.
        prefs.edit().putBoolean("isLoggedOut", loggedOut).apply();
    }

    /**
     * Makes the language the default locale only: the process's resources are shared, so the screens
     * take it from localizeContext when the restart attaches them.
     */
    public static void applyLanguage(Activity activity, String language) {
        Locale.setDefault(new Locale(language));
    }

    public static SecurePrefs getSecurePrefs(Context context) {
        // Opens a second preferences file, My_gym_secure_pref, in private mode; each call builds a
        // new wrapper around a fresh editor.
        return new SecurePrefs(context.getSharedPreferences("My_gym_secure_pref", 0));
    }

    /** The store for settings kept apart from the plain preferences; values are written encoded. */
    public static final class SecurePrefs {
        public final Store store;

        SecurePrefs(SharedPreferences preferences) {
            this.store = new Store(preferences.edit());
        }
    }

    public static final class Store {
        public final SharedPreferences.Editor editor;

        Store(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public String encode(String value) {
            // Encodes the UTF-8 bytes as Base64 with NO_WRAP, so no line breaks are inserted; for
            // example, "gym" becomes "Z3lt". A null value throws NullPointerException.
            return Base64.encodeToString(value.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }
}
