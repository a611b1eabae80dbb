package app.image2;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * A plain {@link ContextWrapper} around the given {@link Context}.
 *
 * @see Context
 */
public final class AppContextWrapper extends ContextWrapper {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Adds no behaviour; every call goes to the base context.
     */
    public AppContextWrapper(Context base) {
        super(base);
    }
}
