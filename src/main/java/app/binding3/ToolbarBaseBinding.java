package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import prisavio.ActionBarBinding;

/**
 * Holds the back button and the ActionBarBinding of the search view. Passes 0 to ViewDataBinding.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final ActionBarBinding toolbar;

    public ToolbarBaseBinding(Object component, View view, AppCompatImageView backButton, ActionBarBinding toolbar) {
        super(component, view, 0);
        this.backButton = backButton;
        this.toolbar = toolbar;
    }
}
