/*
 * Exposes one set of three stored references through two callback interfaces, reading them as
 * different types depending on which entry point runs. apply treats them as a Firestore instance,
 * an executor and a transaction function, and forwards them with the incoming core transaction to
 * FirebaseFirestore.c. execute treats them as a scheduler, a transport context and an event, and
 * forwards them to DefaultScheduler.b.
 */
package app.callbacks;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.util.Function;

import java.util.concurrent.Executor;

public final class DeferredTransactionTask implements SynchronizationGuard.CriticalSection, Function {
    /**
     * Holds a FirebaseFirestore for apply or a DefaultScheduler for execute, so an instance built
     * for one role throws ClassCastException if the other method is called.
     */
    public final Object firestore;
    public final Object executor;
    public final Object function;

    public DeferredTransactionTask(Object firestore, Object executor, Object function) {
        this.firestore = firestore;
        this.executor = executor;
        this.function = function;
    }

    @Override
    public final Object apply(Object data) {
        return FirebaseFirestore.c((FirebaseFirestore) firestore,
            (Executor) executor,
            (Transaction.Function) function,
            (com.google.firebase.firestore.core.Transaction) data);
    }

    @Override
    public final Object execute() {
        return DefaultScheduler.b((DefaultScheduler) firestore,
            (TransportContext) executor,
            (EventInternal) function);
    }
}
