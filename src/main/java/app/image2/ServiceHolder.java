package app.image2;

import app.database.DatabaseProvider;
import app.gym.callbacks.GymRepository;

/** The slots of the app-wide singletons GymAppManager hands out. */
public final class ServiceHolder {
    public static DatabaseProvider databaseProvider;
    public static GymRepository gymRepository;

    private ServiceHolder() {
    }
}
