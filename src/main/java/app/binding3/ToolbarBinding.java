/*
 * Binds a toolbar layout by looking up its title text, action button and back button under a given
 * root and keeping them in final fields. bind stops at the first child it cannot find and throws a
 * NullPointerException naming that child's resource. The other two static entry points delegate to
 * it unchanged.
 */
package app.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;
import in.elrerel.quarinix.R;

public final class ToolbarBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView actionButton;

    @NonNull
    public final AppCompatImageView backButton;

    public ToolbarBinding(
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatImageView actionButton,
        @NonNull AppCompatImageView backButton
    ) {
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.backButton = backButton;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path while id
        // still holds the ID that failed; for example, a missing back button reports the resource
        // name of R.id.backButton.
        missingId: {
            id = R.id.TitleTextView;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            AppCompatImageView actionButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The root must be a RelativeLayout
            RelativeLayout root = (RelativeLayout) rootView;
            return new ToolbarBinding(titleText, actionButton, backButton);
        }
        // getResourceName returns the full package:type/name form, which is used in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Same lookup as bind(View)
    @NonNull
    @SuppressWarnings("unused")
    public static ToolbarBinding bindStrict(@NonNull View rootView) {
        return bind(rootView);
    }

    // Same lookup as bind(View)
    @NonNull
    @SuppressWarnings("unused")
    public static ToolbarBinding bindChecked(@NonNull View rootView) {
        return bind(rootView);
    }
}
