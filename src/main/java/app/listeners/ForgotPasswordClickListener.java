/*
 * Handles clicks on MemberForgotPassword, with kind choosing the button. Kind 0 validates the
 * typed email, shows the loader and queries the members collection for it. It hands the result to
 * EmailLookupListener kind 0, together with the email, and failures to FailureHandler kind 0. Any
 * other kind acts as the back button.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.victor.loading.rotate.RotateLoading;

import in.elrerel.mygym.member.MemberForgotPassword;

import app.quarinix.ui.AppHelper;
import app.util.FragmentUtils;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final int kind;

    public final MemberForgotPassword activity;

    public ForgotPasswordClickListener(MemberForgotPassword memberForgotPassword, int kind) {
        this.kind = kind;
        this.activity = memberForgotPassword;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MemberForgotPassword memberForgotPassword = this.activity;
        switch (kind) {
            case 0:
                // Clears the previous error before validating, so a corrected entry does not keep
                // the old message.
                memberForgotPassword.emailInputLayout.setErrorEnabled(false);
                String editTextValue = FragmentUtils.getEditTextValue(memberForgotPassword.emailInputLayout);
                // Only empty input is rejected. The email format is left to the query, where an
                // unknown address simply matches no document.
                if (editTextValue.length() == 0) {
                    memberForgotPassword.emailInputLayout.setError("Please enter a valid email");
                    return;
                }
                AppHelper appHelper = memberForgotPassword.loadingHelper;
                RotateLoading rotateLoading = memberForgotPassword.loader;
                RelativeLayout relativeLayout = memberForgotPassword.loaderLayout;
                appHelper.getClass();
                AppHelper.showLoader(rotateLoading, relativeLayout);
                memberForgotPassword.firestore.collection("members").whereEqualTo("email", editTextValue).get().addOnSuccessListener(new EmailLookupListener(0, memberForgotPassword, editTextValue)).addOnFailureListener(new FailureHandler(memberForgotPassword, 0));
                return;
            default:
                int none = MemberForgotPassword.NONE;
                memberForgotPassword.onBackPressed();
                return;
        }
    }
}
