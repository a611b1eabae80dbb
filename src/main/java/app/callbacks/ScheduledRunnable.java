/*
 * Defers one of two calls until run, choosing the target by kind. The four Object fields are cast
 * at run time to the argument types of the chosen call, so the constructor arguments must match
 * the kind. Kind 0 expects a scheduler, a transport context, a schedule callback and an event. Any
 * other kind expects a Firestore client, a task completion source, an Android context and
 * Firestore settings.
 */
package app.callbacks;

import android.content.Context;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.core.FirestoreClient;

public final class ScheduledRunnable implements Runnable {
    public final int kind;
    public final Object scheduler;
    public final Object context;
    public final Object callback;
    public final Object event;

    public ScheduledRunnable(int kind, Object scheduler, Object context, Object callback, Object event) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        // Kind 0 goes to DefaultScheduler.a, and every other value, not only 1, goes to
        // FirestoreClient.h. A mismatched field type fails with ClassCastException only when run
        // executes, not at construction.
        int callbackKind = kind;
        Object transportContext = context;
        Object scheduleCallback = callback;
        Object eventInternal = event;
        switch (callbackKind) {
            case 0:
                DefaultScheduler.a(
                    (DefaultScheduler) scheduler,
                    (TransportContext) transportContext,
                    (TransportScheduleCallback) scheduleCallback,
                    (EventInternal) eventInternal);
                break;
            default:
                FirestoreClient.h(
                    (FirestoreClient) scheduler,
                    (TaskCompletionSource) transportContext,
                    (Context) scheduleCallback,
                    (FirebaseFirestoreSettings) eventInternal);
                break;
        }
    }
}
