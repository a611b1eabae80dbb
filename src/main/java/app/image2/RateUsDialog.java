package app.image2;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.home.ReviewFailureListener;

import in.elrerel.quarinix.R;

import workoutplan.GymAppManager;

/**
 * Dialog class that supports popup of dialog window containing the application app ratings.
 *
 * @see Dialog
 */

public final class RateUsDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    public final ReviewFailureListener listener;

    public RateUsDialog(Activity activity, ReviewFailureListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Sets up the layout and the click listeners of the dialog
     */
    @Override
    public final void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rate_us_dialog);
        TextView yes = findViewById(R.id.yes);
        TextView no = findViewById(R.id.no);
        TextView remindMeLater = findViewById(R.id.remindMeLater);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        remindMeLater.setOnClickListener(this);
    }

    /**
     * Callback for the clicks dialog view
     *
     * @param view The view on which click event occurs on the {@link RateUsDialog}
     * @see View.OnClickListener
     */
    @Override
    public final void onClick(View view) {

        int resId = view.getId();
        if (resId == R.id.yes) {
            // The listener receives 1, 10 or 0 depending on the button.
            listener.requestReview(1);
        } else if (resId == R.id.remindMeLater) {
            // The dialog is dismissed before the listener runs.
            dismiss();
            listener.requestReview(10);
        } else if (resId == R.id.no) {
            // Called for its side effect before the static preferences field is read.
            GymAppManager.getInstance(activity);
            SharedPreferences.Editor editor = GymAppManager.prefs.edit();
            editor.putBoolean("isDialogDeny", true);
            // apply() writes asynchronously, so the flag may not be on disk yet when the listener
            // runs.
            editor.apply();
            listener.requestReview(0);
        }
        // Every click ends with the dialog dismissed, including ids not matched above.
        dismiss();
    }
}
