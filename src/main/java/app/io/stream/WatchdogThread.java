/*
 * Daemon loop that takes expired timeouts from AsyncTimeout.popTimedOut while holding the class
 * lock, then calls timedOut on each one outside the lock. A null result means it should look
 * again. Getting head back means the queue stayed empty through the idle wait, so head is cleared
 * and the thread ends.
 */
package app.io.stream;

public final class WatchdogThread extends Thread {
    public WatchdogThread() {
        super("Okio Watchdog");
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            try {
                AsyncTimeout timedOut;
                synchronized (AsyncTimeout.class) {
                    timedOut = AsyncTimeout.popTimedOut();
                    if (timedOut == null) continue;
                    if (timedOut == AsyncTimeout.head) {
                        // Clearing head inside the lock makes the next enter create a new head and
                        // start a new watchdog thread.
                        AsyncTimeout.head = null;
                        return;
                    }
                }
                // Notify the timed out node.
                timedOut.timedOut();
            } catch (InterruptedException ignored) {}
        }
    }
}
