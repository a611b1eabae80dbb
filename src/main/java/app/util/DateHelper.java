package app.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import in.elrerel.mygym.MyApplication;

/**
 * Today's date in the form the app stores ("dd-MMM-yyyy") and the application context. Instances
 * are handed to PrisaVioHelper as its task-runner argument, which it never reads.
 */
public final class DateHelper {
    public final int kind;

    public DateHelper() {
        this(0);
    }

    public DateHelper(int kind) {
        this.kind = kind;
    }

    public static Context getContext() {
        return MyApplication.appContext;
    }

    public static String getToday() {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date());
    }

    public static String currentDate() {
        return getToday();
    }
}
