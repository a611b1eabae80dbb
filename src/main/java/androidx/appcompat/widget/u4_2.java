/*
 * Finds the four toolbar views under a given root and keeps them for the screen that includes this
 * toolbar. Only the static method a builds an instance. It looks up each required id, fails at
 * once if one is absent, and passes the cast views to the private constructor.
 */
package androidx.appcompat.widget;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.elrerel.quarinix.R;

/**
 * View binding of the ID card screen's toolbar (the createIdToolbar include): title text and the
 * back, share and print buttons.
 */
public final class u4_2 implements ViewBinding {
    public final View rootView;
    public final AppCompatTextView actionButton;
    public final AppCompatImageView backButton;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView printButton;

    private u4_2(View rootView, AppCompatTextView actionButton, AppCompatImageView backButton,
            AppCompatImageView shareButton, AppCompatImageView printButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.printButton = printButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static u4_2 a(View rootView) {
        // The order here must match the casts below: index 0 is the text view and indices 1 to 3
        // are the image views.
        int[] ids = {R.id.actionButton, R.id.backButton, R.id.shareButton, R.id.printButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Stops at the first id not found and names it by its full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new u4_2(rootView, (AppCompatTextView) views[0], (AppCompatImageView) views[1],
                (AppCompatImageView) views[2], (AppCompatImageView) views[3]);
    }
}
