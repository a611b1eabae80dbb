/*
 * Attaches one throwable to another as suppressed, through the reflectively found addSuppressed
 * method, and does nothing when that method was not found. createStrategy returns a new
 * thread-local random source on each call.
 */
package app.suppression;

import java.lang.reflect.Method;

import app.random.Random2;
import app.random.ThreadLocalPlatformRandom;
import kotlin.jvm.internal.Intrinsics;

public class SuppressionHelper {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = ThrowableMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Null-check failures and reflection exceptions, such as InvocationTargetException,
            // are rethrown as they are instead of being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    public Random2 createStrategy() {
        return new ThreadLocalPlatformRandom();
    }

    // rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
