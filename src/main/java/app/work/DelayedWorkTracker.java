package app.work;

import androidx.appcompat.app.w0_2;

import java.util.HashMap;

import n1.n_2;

/**
 * Holds the scheduler, the executor and the map of scheduled work.
 */

public final class DelayedWorkTracker {

    /**
     * The tag is built once when the class loads.
     */
    public static final String TAG = n_2.f("DelayedWorkTracker");

    public final Scheduler scheduler;

    public final w0_2 executor;

    /**
     * This is a plain HashMap created empty for each tracker, with no locking of its own.
     */
    public final HashMap scheduled;


    public DelayedWorkTracker(Scheduler scheduler, w0_2 workTimer) {
        this.scheduler = scheduler;
        this.executor = workTimer;
        this.scheduled = new HashMap<>();
    }
}
