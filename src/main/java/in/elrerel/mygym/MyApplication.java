package in.elrerel.mygym;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import app.model.Member;

/**
 * The application: keeps the application context for code that has none at hand.
 */
public class MyApplication extends Application {

    public static Context appContext;
    /** Members a dashboard tile hands to the users screen. */
    public ArrayList<Member> membersList = new ArrayList<>();
    /** Member ids a collections tile hands to the users screen. */
    public ArrayList<String> memberIds = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
