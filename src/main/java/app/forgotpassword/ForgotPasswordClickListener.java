/*
 * Handles the forgot-password screen's clicks and reads the activity's email field directly. A
 * click either leaves the screen, or validates the trimmed email and starts a Firebase password
 * reset while a wait dialog shows. ForgotPasswordListener receives the completion.
 */
package app.forgotpassword;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import app.util.FragmentUtils;

import in.elrerel.mygym.ui.forgotpassword.ForgotPasswordActivity;
import in.elrerel.quarinix.R;

import prisavio.AppUtils;

/**
 * Kind 0 sends the reset mail to the email entered (ForgotPasswordListener shows the result), any
 * other kind goes back.
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;
    public final int kind;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            activity.onBackPressed();
            return;
        }
        // Clears an error left from an earlier attempt before checking the new input.
        activity.emailInputLayout.setErrorEnabled(false);
        String email = FragmentUtils.getEditTextValue(activity.emailInputLayout).trim();
        if (!AppUtils.isValidEmail(email)) {
            activity.emailInputLayout.setError(activity.getString(R.string.email_err_msz));
            return;
        }
        // The dialog is shown before the asynchronous request starts, and ForgotPasswordListener
        // gets the outcome.
        activity.showDialog(activity.getString(R.string.please_wait));
        FirebaseAuth.getInstance().sendPasswordResetEmail(email).addOnCompleteListener(new ForgotPasswordListener(activity));
    }
}
