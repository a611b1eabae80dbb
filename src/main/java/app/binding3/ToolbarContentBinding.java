/*
 * Declares an abstract binding holder for a toolbar content layout, keeping a title, left and
 * right icons and an optional ActionBarBinding for a generated subclass to supply.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import prisavio.ActionBarBinding;

public abstract class ToolbarContentBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    public final ActionBarBinding toolbar;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ToolbarContentBinding(Object _bindingComponent, View _root, AppCompatTextView title,
                                 AppCompatImageView leftIcon, AppCompatImageView rightIcon, ActionBarBinding toolbar) {
        // Zero observed fields are registered, so views change only through setter-driven or
        // invalidation rebinds.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toolbar = toolbar;
    }
}
