package in.elrerel.mygym;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the application context for code that has none at hand.
 */
public class MyApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
