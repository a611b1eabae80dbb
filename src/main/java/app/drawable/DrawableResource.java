/*
 * Base resource holding a Drawable and handing out copies of it; subclasses supply the class, size
 * and recycling behaviour.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import app.resource.Initializable;
import app.resource.Resource;

import prisavio.AppUtils;

/**
 * Resource wrapping a {@link Drawable}.
 */
public abstract class DrawableResource implements Resource, Initializable {

    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        AppUtils.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without constant state no copy can be made, so callers then share the wrapped instance
        // itself.
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }
}
