/*
 * Exposes a ThreadPoolExecutor only through the ExecutorService interface. Every method forwards
 * its arguments unchanged to delegate and returns the delegate's result, so submitting, invoking,
 * shutting down and awaiting all act on the one wrapped pool. There is no state of its own beyond
 * delegate and two static values.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService
{
    /**
     * The pool is stored as given, not copied, so shutting this wrapper down shuts the pool down,
     * and shutting the pool down directly also shows in isShutdown here.
     */
    public DelegatingExecutorService(ThreadPoolExecutor threadpoolexecutor)
    {
        delegate = threadpoolexecutor;
    }

    public boolean awaitTermination(long l, TimeUnit timeunit)
        throws InterruptedException
    {
        return delegate.awaitTermination(l, timeunit);
    }

    public void execute(Runnable runnable)
    {
        delegate.execute(runnable);
    }

    public boolean isShutdown()
    {
        return delegate.isShutdown();
    }

    public boolean isTerminated()
    {
        return delegate.isTerminated();
    }

    public void shutdown()
    {
        delegate.shutdown();
    }

    public List shutdownNow()
    {
        return delegate.shutdownNow();
    }

    public List invokeAll(Collection collection)
        throws InterruptedException
    {
        return delegate.invokeAll(collection);
    }

    public List invokeAll(Collection collection, long l, TimeUnit timeunit)
        throws InterruptedException
    {
        return delegate.invokeAll(collection, l, timeunit);
    }

    public Object invokeAny(Collection collection)
        throws InterruptedException, ExecutionException
    {
        return delegate.invokeAny(collection);
    }

    public Object invokeAny(Collection collection, long l, TimeUnit timeunit)
        throws InterruptedException, ExecutionException, TimeoutException
    {
        return delegate.invokeAny(collection, l, timeunit);
    }

    public Future submit(Runnable runnable)
    {
        return delegate.submit(runnable);
    }

    public Future submit(Runnable runnable, Object obj)
    {
        return delegate.submit(runnable, obj);
    }

    public Future submit(Callable callable)
    {
        return delegate.submit(callable);
    }

    /**
     * Delegating toString makes logs show the pool's own description, such as its size and task
     * counts, instead of this wrapper's identity.
     */
    public String toString()
    {
        return delegate.toString();
    }

    public static final long keepAliveMillis;
    /**
     * Static and volatile, so a single value starting at 0 is shared by every instance and writes
     * are visible across threads; volatile alone does not make an increment atomic.
     */
    public static volatile int threadCount = 0;
    public final ExecutorService delegate;

    static 
    {
        // TimeUnit converts 10 seconds to 10000 milliseconds once, when the class loads.
        keepAliveMillis = TimeUnit.SECONDS.toMillis(10L);
    }
}
