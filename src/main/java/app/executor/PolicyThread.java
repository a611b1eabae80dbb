/*
 * Runs a factory-made thread's task at priority 9, optionally under a StrictMode policy, and
 * decides what happens to anything the task throws by using ThreadPolicies.defaultPolicy.
 */
package app.executor;

import android.os.StrictMode;
import android.util.Log;

public final class PolicyThread extends Thread
{
    public PolicyThread(DefaultThreadFactory defaultthreadfactory, Runnable runnable, String s)
    {
        super(runnable, s);
        factory = defaultthreadfactory;
    }

    public void run()
    {
        // setThreadPriority with no thread id applies to the calling thread, which here is this
        // thread because run executes on it.
        android.os.Process.setThreadPriority(9);
        if(factory.enableStrictMode)
        {
            // When the factory enables it, any network access on this thread kills the process
            // through penaltyDeath.
            StrictMode.setThreadPolicy((new android.os.StrictMode.ThreadPolicy.Builder()).detectNetwork().penaltyDeath().build());
        }
        try
        {
            super.run();
        }
        catch(Throwable throwable)
        {
            // Mode 7 logs at error level when the tag allows it and otherwise falls through to 6,
            // which swallows the throwable. Any other mode rethrows it wrapped, which ends the
            // thread with that exception.
            int i = ThreadPolicies.defaultPolicy.mode;
            switch(i) {
                default:
                    throw new RuntimeException("Request threw uncaught throwable", throwable);
                case 7:
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
                        break;
                    }
                    // falls through when logging is disabled
                case 6:
                    break;
            }
        }
    }

    public final DefaultThreadFactory factory;
}
