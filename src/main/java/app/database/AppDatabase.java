package app.database;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's local store of small values (shared preferences "My_gym_pref"). */
public final class AppDatabase {
    public static AppDatabase instance;
    public final SharedPreferences preferences;

    private AppDatabase(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static AppDatabase create(Context context) {
        return new AppDatabase(context.getSharedPreferences("My_gym_pref", 0));
    }
}
