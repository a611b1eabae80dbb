package workoutplan;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import app.database.DatabaseProvider;
import app.gym.callbacks.GymRepository;
import app.image2.AppContextWrapper;
import app.image2.ServiceHolder;

import io.grpc.stub.q_2;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import q6.b1_2;
import q6.f1_2;
import q6.j2_2;
import q6.p2_2;
import q6.y1_2;

import s6.m3_2;
import s6.p5_2;
import s6.s1_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * $id selects the behavior of toString, sizeOf and the executor factories. The constructors fix it
 * once.
 */
public final class GymAppManager implements j2_2, p5_2, m3_2, q_2 {
    public static SharedPreferences prefs;
    public static GymAppManager instance;
    public final int $id;

    /**
     * Element index, valid from 0 to size-1. With size 3, index 3 throws here but passes
     * checkPositionIndex.
     */
    public static void checkIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(com.google.android.gms.measurement.internal.a_2.f("index: ", i, ", size: ", i2));
        }
    }

    /**
     * Position index, which also allows size itself, the slot just past the last element.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(com.google.android.gms.measurement.internal.a_2.f("index: ", i, ", size: ", i2));
        }
    }

    /**
     * The first caller's context sets prefs. Later calls return the same object and ignore their
     * context.
     */
    public static GymAppManager getInstance(Context context) {
        if (instance == null) {
            instance = new GymAppManager(context);
        }
        return instance;
    }

    public static DatabaseProvider getAppDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (ServiceHolder.databaseProvider == null) {
            // Checked again under the lock so that two threads passing the first check build only
            // one provider.
            synchronized (ServiceHolder.class) {
                if (ServiceHolder.databaseProvider == null) {
                    ServiceHolder.databaseProvider = new DatabaseProvider(context);
                }
            }
        }
        return ServiceHolder.databaseProvider;
    }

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
     * Expects a two-digit day, a short month name in the default locale and a four-digit year.
     * Only completed years count, so a birthday still a day away yields the lower age. Unparseable
     * text throws DateTimeParseException.
     */
    public static int calculateAge(String dob) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MMM-uuuu");
        Intrinsics.checkNotNullExpressionValue(formatter, "ofPattern(\"dd-MMM-uuuu\")");
        LocalDate birthDate = LocalDate.parse(dob, formatter);
        LocalDate today = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(today, "now()");
        return Period.between(birthDate, today).getYears();
    }

    public static void setLaunchHomeFirst(boolean z) {
        // prefs stays null until getInstance or the Context constructor has run, so this call must
        // come after one of them.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isLaunchHomeFirst", z);
        // apply writes in the background, but readers of prefs see the value at once.
        editor.apply();
    }

    public static AppContextWrapper localizeContext(Context context, String language) {
        Context context2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        Configuration configuration = context.getResources().getConfiguration();
        // An empty language leaves the context unlocalized but still wrapped.
        if (language.length() > 0) {
            Locale locale = new Locale(language);
            // This also changes the process-wide default locale, which calculateAge uses for month
            // names.
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= 24) {
                Intrinsics.checkNotNullExpressionValue(configuration, "config");
                configuration.setLocale(locale);
            } else {
                Intrinsics.checkNotNullExpressionValue(configuration, "config");
                configuration.locale = locale;
            }
            configuration.setLayoutDirection(locale);
            configuration.setLocale(locale);
            Context createConfigurationContext = context.createConfigurationContext(configuration);
            Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "context.createConfigurationContext(config)");
            context2 = createConfigurationContext;
        } else {
            context2 = context;
        }
        AppContextWrapper updatedContext = new AppContextWrapper(context2);
        return updatedContext;
    }

    public GymAppManager(ManagerSource source) {
        this(10);
    }

    public GymAppManager(com.google.android.gms.measurement.internal.a_2 source) {
        this(8);
    }

    public GymAppManager(Context context) {
        this(2);
        prefs = context.getSharedPreferences("My_gym_pref", 0);
    }

    @Override
    public final void a(p2_2 p2_2) {
    }

    @Override
    public final void onNext(Object value) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final int b() {
        return 443;
    }

    public GymAppManager(int i) {
        this.$id = i;
    }

    /**
     * The cast depends on $id. A value of another type throws ClassCastException.
     */
    public final int sizeOf(Object value) {
        switch (this.$id) {
            case 7:
                return ((b1_2) value).S();
            case 8:
                return ((f1_2) value).c();
            default:
                return ((y1_2) value).N();
        }
    }

    @Override
    public final String toString() {
        switch (this.$id) {
            case 6:
                return "service config is unused";
            case 18:
                return "grpc-default-executor";
            default:
                return super.toString();
        }
    }

    public GymAppManager() {
        this.$id = 5;
    }

    public final ExecutorService createDefaultExecutor() {
        switch (this.$id) {
            case 18:
                return Executors.newCachedThreadPool(s1_2.d("grpc-default-executor-%d"));
            default:
                return Executors.newCachedThreadPool(s1_2.d("grpc-okhttp-%d"));
        }
    }

    public final Object createTimerExecutor() {
        switch (this.$id) {
            case 18:
                return createDefaultExecutor();
            case 19:
                ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, s1_2.d("grpc-timer-%d"));
                try {
                    // Called reflectively. If the method is absent the pool is kept without it;
                    // runtime errors pass through, and checked ones are wrapped.
                    newScheduledThreadPool.getClass().getMethod("setRemoveOnCancelPolicy", Boolean.TYPE).invoke(newScheduledThreadPool, Boolean.TRUE);
                } catch (NoSuchMethodException e) {
                } catch (RuntimeException e2) {
                    throw e2;
                } catch (Exception e3) {
                    throw new RuntimeException(e3);
                }
                // The wrapper hides the pool, so callers cannot reconfigure it.
                return Executors.unconfigurableScheduledExecutorService(newScheduledThreadPool);
            default:
                return createDefaultExecutor();
        }
    }

    /**
     * i2 is ignored. With i of 25 the id stays 25, and with 2 it becomes 0.
     */
    public GymAppManager(int i, int i2) {
        // kinds without their own setup fall back to 0
        this(i == 1 || i == 3 || i == 4 || (i >= 24 && i <= 29) ? i : 0);
    }

    public GymAppManager(Object obj) {
        this();
    }
}
