/*
 * Abstract ConstraintLayout base that also implements w_2 and exposes a constant DEFAULT_STATE of
 * zero.
 */
package app.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import g0.w_2;

public abstract class BaseConstraintLayout extends ConstraintLayout implements w_2 {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    protected BaseConstraintLayout() {
        super(null, null);
    }
}
