/*
 * Finds Throwable's public addSuppressed(Throwable) once, at class load, by scanning
 * Throwable.class.getMethods(). SuppressionHelper reads the stored Method and skips the call when
 * it is null.
 */
package app.suppression;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableMethods {
    // Throwable.addSuppressed(Throwable), or null when no such method exists
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
        int length = methods.length;
        int i = 0;
        Method found;
        while (true) {
            if (i >= length) {
                found = null;
                break;
            }
            Method method = methods[i];
            boolean matches = false;
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // Only a single parameter of type exactly Throwable matches. An overload with zero
                // or two parameters yields null here and is skipped.
                if ((parameterTypes.length == 1 ? parameterTypes[0] : null) == Throwable.class) {
                    matches = true;
                }
            }
            // The first match ends the scan, and reaching the end of the array leaves found null.
            if (matches) {
                found = method;
                break;
            }
            i++;
        }
        addSuppressedMethod = found;
        // the result of this search is not kept
        int length2 = methods.length;
        int j = 0;
        while (true) {
            if (j >= length2) {
                break;
            } else if (!Intrinsics.areEqual(methods[j].getName(), "getSuppressed")) {
                j++;
            } else {
                break;
            }
        }
    }
}
