/*
 * Creates PolicyThread workers named from a fixed prefix, namePrefix and a running counter, and
 * passes itself to each so the thread can read enableStrictMode.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;

public final class DefaultThreadFactory implements ThreadFactory
{
    public DefaultThreadFactory(String s, boolean flag)
    {
        namePrefix = s;
        enableStrictMode = flag;
    }

    public synchronized Thread newThread(Runnable runnable)
    {
        PolicyThread policythread = new PolicyThread(this, runnable, (new StringBuilder("glide-")).append(namePrefix).append("-thread-").append(threadId).toString());
        // The method is synchronized so two concurrent calls don't read the same threadId; the
        // first two names end in -thread-0 and -thread-1.
        threadId = 1 + threadId;
        return policythread;
    }

    public final boolean enableStrictMode;
    public final String namePrefix;
    public int threadId;
}
