/*
 * Gets the process-wide AppDatabase, creating it on first use, and exposes it together with its
 * SharedPreferences.
 */
package app.database;

import android.content.Context;
import android.content.SharedPreferences;

public final class DatabaseProvider {

	public final AppDatabase database;
	public final SharedPreferences preferences;

	public DatabaseProvider(Context context) {
		// The application context is passed to create, so the shared database does not keep the
		// caller's context.
		Context appContext = context.getApplicationContext();
		// Shared instance, created once under the class lock
		if (AppDatabase.instance == null) {
			synchronized (AppDatabase.class) {
				// Checked again inside the lock because another thread may have created the
				// instance while this one waited.
				if (AppDatabase.instance == null) {
					AppDatabase.instance = AppDatabase.create(appContext);
				}
			}
		}
		AppDatabase result = AppDatabase.instance;
		this.database = result;
		this.preferences = result.preferences;
	}
}
