/*
 * Creates, from a Bundle, startup components once each in dependency order and keeps their
 * results. getInstance returns one shared object. discoverAndInitialize turns matching bundle keys
 * into Initializer classes in discovered, then doInitialize creates each class after recursively
 * creating its dependencies, and caches every result in initialized. An initializing set passed
 * down the recursion holds the classes on the current path, so a cycle stops with an error instead
 * of recursing without end.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.fragment.app.u_2;

import app.widget.CompoundButtonAdapters;

import in.elrerel.quarinix.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer
{
    /**
     * lock guards first creation in getInstance; instance is volatile, so a thread that reads it
     * as non-null also sees its constructor's writes.
     */
    public static final Object lock;
    public static volatile AppInitializer instance;

    static
    {
        lock = new Object();
    }

    public final Context appContext;
    public final HashSet discovered;
    /**
     * discovered holds the Initializer classes found in the bundle; initialized maps each class
     * created so far to what its create returned.
     */
    public final HashMap initialized;

    /**
     * Returns the cached result for clazz, or builds it after its dependencies and caches it.
     */
    public final Object doInitialize(Class clazz, HashSet<Class<?>> initializing)
    {
        boolean tracing;
        Object result;
        tracing = CompoundButtonAdapters.isTraceEnabled();
        try
        {
            if(tracing)
            {
                Trace.beginSection(clazz.getSimpleName());
            }

            // Example: A depends on B and B depends on A. doInitialize(A) adds A and recurses into
            // B, B adds B and recurses into A, and A is already in initializing, so this throws.
            if(initializing.contains(clazz))
            {
                String message = String.format("Cannot initialize %s. Cycle detected.", new Object[] {clazz.getName()});
                throw new IllegalStateException(message);
            }

            if(!initialized.containsKey(clazz))
            {
                initializing.add(clazz);
                try
                {
                    Class<? extends Initializer> cls = (Class<? extends Initializer>)clazz;
                    // A no-argument constructor is required. Reflection failures, cycles found
                    // deeper down and anything create throws are caught below and wrapped in u_2,
                    // once per recursion level.
                    Initializer initializer = (Initializer)cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if(!dependencies.isEmpty())
                    {
                        Iterator dependenciesIterator = dependencies.iterator();
                        do
                        {
                            if(!dependenciesIterator.hasNext())
                            {
                                break;
                            }
                            Class dependency = (Class)dependenciesIterator.next();
                            // Dependencies already in initialized are skipped; their results are
                            // not passed to create.
                            if(!initialized.containsKey(dependency))
                            {
                                doInitialize(dependency, initializing);
                            }
                        } while(true);
                    }
                    result = initializer.create(appContext);
                    // clazz leaves initializing only after success; if create throws, it stays in
                    // the set.
                    initializing.remove(clazz);
                    initialized.put(clazz, result);
                }
                catch(Throwable throwable)
                {
                    throw new u_2(throwable);
                }
            }
            else
            {
                result = initialized.get(clazz);
            }
        }
        finally
        {
            // Running in finally closes the trace section even when initialization throws.
            Trace.endSection();
        }
        return result;
    }

    public AppInitializer(Context context)
    {
        appContext = context.getApplicationContext();
        discovered = new HashSet();
        initialized = new HashMap();
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the instance exists, and the
     * second check inside stops two racing threads from both creating one. Only the first caller's
     * context is used; later contexts are ignored.
     */
    public static AppInitializer getInstance(Context context)
    {
        if(instance == null)
        {
            Object obj = lock;
            synchronized(obj)
            {
                if(instance == null)
                {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null bundle does nothing. Otherwise each key whose string value equals the
     * androidx_startup resource is loaded with Class.forName and kept if it is an Initializer
     * subtype; for example, key "com.x.Foo" with that value adds Foo. Keys with non-string values
     * read as null and never match.
     */
    public final void discoverAndInitialize(Bundle bundle)
    {
        String startup;
        Iterator<String> bundleIterator;
        HashSet<Class<?>> initializing;
        startup = appContext.getString(R.string.androidx_startup);

        if(bundle == null)
        {
        }
        else
        {
            try
            {
                initializing = new HashSet();
                bundleIterator = bundle.keySet().iterator();
                do
                {
                    if(!bundleIterator.hasNext())
                    {
                        break;
                    }
                    String key = bundleIterator.next();
                    if(startup.equals(bundle.getString(key, null)))
                    {
                        Class<Initializer> cls = Initializer.class;
                        Class<Initializer> clazz = (Class<Initializer>)Class.forName(key);
                        if(cls.isAssignableFrom(clazz))
                        {
                            discovered.add(clazz);
                        }
                    }
                } while(true);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                // A listed class name that cannot be loaded fails here, before any initializer
                // runs.
                throw new u_2(classnotfoundexception);
            }
            {
                Iterator<Class<?>> discover;
                discover = discovered.iterator();

                do
                {
                    if(discover.hasNext())
                    {
                        // All classes share one initializing set and run in HashSet order, which
                        // is unspecified; classes already created as a dependency of an earlier
                        // one come back from initialized rather than being built twice.
                        doInitialize(discover.next(), initializing);
                    }
                    else
                    {
                        break;
                    }
                } while(true);
            }
        }
    }
}
