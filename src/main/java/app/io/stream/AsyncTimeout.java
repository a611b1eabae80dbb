package app.io.stream;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Timeout enforced by one shared watchdog thread. enter() inserts this node into a static list
 * sorted by expiry and exit() removes it. A node already removed by the watchdog counts as timed
 * out.
 */
public class AsyncTimeout extends Timeout {
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60L);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    /**
     * Sentinel head of the linked list of scheduled timeouts, in timeoutAt order. It is created
     * when the first timeout is scheduled and set back to null when the watchdog thread exits.
     */
    public static AsyncTimeout head;
    /**
     * Whether this timeout is currently scheduled.
     */
    public boolean inQueue;
    /**
     * This timeout is in the linked list. The next node is {@code next}.
     * Null if this timeout is not in the linked list.
     */
    public AsyncTimeout next;
    /**
     * When this timeout is in the linked list, this is the time that the node times out in terms of
     * System.nanoTime().
     */
    public long timeoutAt;

    /**
     * Invoked by the watchdog thread when this timeout elapses.
     */
    public void timedOut() {
    }

    /**
     * Schedules this timeout if it has a timeout, a deadline, or both.
     */
    public final void enter() {
        // Every enter() must be matched by an exit(); entering again while scheduled throws.
        if (inQueue) throw new IllegalStateException("Unbalanced enter/exit");
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        if (timeoutNanos == 0 && !hasDeadline) {
            return; // No timeouts and no deadlines? Don't bother with the queue.
        }
        inQueue = true;
        synchronized (AsyncTimeout.class) {
            // Start the watchdog thread and create the head node when the first timeout is scheduled.
            if (head == null) {
                // The sentinel head never expires itself; the watchdog returns it only to signal
                // idleness.
                head = new AsyncTimeout();
                new WatchdogThread().start();
            }

            final long now = System.nanoTime();

            if (timeoutNanos != 0 && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
                // Math.min() is undefined for absolute values, but meaningful for relative ones.
                timeoutAt = now + Math.min(timeoutNanos, deadlineNanoTime() - now);
            } else if (timeoutNanos != 0) {
                // Example: a 5 s timeout with a deadline 3 s away gives timeoutAt = now + 3 s on
                // the branch above. A timeout alone gives now + 5 s.
                timeoutAt = now + timeoutNanos;
            } else if (hasDeadline) {
                timeoutAt = deadlineNanoTime();
            } else {
                throw new AssertionError();
            }

            // Insert the node in sorted order.
            long remainingNanos = timeoutAt - now;
            for (AsyncTimeout prev = head; ; prev = prev.next) {
                // Compares times remaining from now, which stays ordered even if nanoTime wraps.
                // The strict < puts a new node after existing nodes with the same expiry.
                if (prev.next == null || remainingNanos < prev.next.timeoutAt - now) {
                    next = prev.next;
                    prev.next = this;
                    if (prev == head) {
                        AsyncTimeout.class.notify(); // Wake up the watchdog when inserting at the front.
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns true if the timeout occurred.
     */
    public final boolean exit() {
        // An exit() without a scheduled enter(), including one where no timeout was set, reports
        // no timeout.
        if (!inQueue) return false;
        inQueue = false;
        synchronized (AsyncTimeout.class) {
            // Remove the node from the linked list.
            for (AsyncTimeout prev = head; prev != null; prev = prev.next) {
                if (prev.next == this) {
                    prev.next = next;
                    next = null;
                    return false;
                }
            }
            // The node wasn't found in the linked list: it must have timed out!
            return true;
        }
    }

    /**
     * Returns the exception to throw when a timeout occurred, with {@code cause} attached if given.
     */
    public InterruptedIOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) e.initCause(cause);
        return e;
    }

    /**
     * Returns cause unchanged when no timeout fired; otherwise returns a timeout exception
     * carrying cause.
     */
    public final IOException intercept(IOException cause) {
        if (!exit()) return cause;
        return newTimeoutException(cause);
    }

    public final void exitAndCheck(boolean throwOnTimeout) throws InterruptedIOException {
        if (exit() && throwOnTimeout) throw newTimeoutException(null);
    }

    /**
     * Removes and returns the node at the head of the list, waiting for it to time out if necessary.
     * This returns {@link #head} if there was no node at the head of the list when starting, and
     * there continues to be no node after waiting IDLE_TIMEOUT_NANOS. It returns null if a new node
     * was inserted while waiting. Otherwise, this returns the node being waited on that has been
     * removed.
     */
    public static AsyncTimeout popTimedOut() throws InterruptedException {
        // The caller must hold the AsyncTimeout.class lock, since wait() needs it, and head must
        // not be null.
        AsyncTimeout node = head.next;

        // If the queue is empty, wait until a node is inserted.
        if (node == null) {
            long startNanos = System.nanoTime();
            AsyncTimeout.class.wait(IDLE_TIMEOUT_MILLIS);
            // Head is returned only if the list is still empty and the full 60 s passed. An early
            // or spurious wake-up gives null, so the caller retries.
            return (head.next == null && (System.nanoTime() - startNanos) >= IDLE_TIMEOUT_NANOS)
                    ? head
                    : null;
        }

        long waitNanos = node.timeoutAt - System.nanoTime();

        // The head of the queue hasn't timed out yet. Await that.
        if (waitNanos > 0L) {
            // Waiting is made complicated by the fact that we work in nanoseconds,
            // but the API wants (millis, nanos) in two arguments.
            long waitMillis = waitNanos / 1_000_000L;
            // Example: 1,500,000 ns waits as 1 ms plus 500,000 ns.
            waitNanos -= (waitMillis * 1_000_000L);
            AsyncTimeout.class.wait(waitMillis, (int) waitNanos);
            // Null after waiting, because the first node may have changed meanwhile and must be
            // checked again.
            return null;
        }

        // The head of the queue has timed out. Remove it.
        head.next = node.next;
        node.next = null;
        return node;
    }
}
