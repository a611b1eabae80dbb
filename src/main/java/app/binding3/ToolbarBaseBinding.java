package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.f_2;

import prisavio.ActionBarBinding;

/**
 * Holds the back button and the ActionBarBinding of the search view. Passes 0 to f_2.
 */
public abstract class ToolbarBaseBinding extends f_2 {

    public final AppCompatImageView backButton;
    public final ActionBarBinding toolbar;

    public ToolbarBaseBinding(Object component, View view, AppCompatImageView backButton, ActionBarBinding toolbar) {
        super(0, view, component);
        this.backButton = backButton;
        this.toolbar = toolbar;
    }
}
