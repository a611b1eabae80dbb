/*
 * Holds one string TAG, built once at class load by passing "WorkConstraintsTracker" to n_2.f and
 * checked to be non-null.
 */
package app.work2;

import kotlin.jvm.internal.Intrinsics;

import n1.n_2;

public abstract class WorkConstraintsTags {
    public static final String TAG;

    static {
        String tag = n_2.f("WorkConstraintsTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tag;
    }
}
