/*
 * Click handler for the member login screen: action 0 submits the form, action 1 opens the
 * forgot-password screen, and any other action opens the other login screen. Submitting checks
 * both fields, shows a progress dialog and asks Firebase which sign-in methods exist for the
 * email. LoginCompleteListener step 2 then decides whether to create the account or sign in.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.member.MemberForgotPassword;
import in.elrerel.mygym.member.MemberLoginActivity;
import in.elrerel.mygym.ui.login.LoginActivity;

import app.util.FragmentUtils;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final MemberLoginActivity activity;

    public LoginClickListener(MemberLoginActivity memberLoginActivity, int i) {
        action = i;
        activity = memberLoginActivity;
    }

    public final void onClick(View view) {
        int i = this.action;
        MemberLoginActivity memberLoginActivity = activity;
        String str;
        String str2;
        switch (i) {
            case 0:
                str = FragmentUtils.getEditTextValue(memberLoginActivity.emailInputLayout);
                str2 = FragmentUtils.getEditTextValue(memberLoginActivity.passwordInputLayout);
                // Only emptiness is checked here, so a value such as "a" passes and any format
                // error comes back from Firebase. The email is checked first, so when both fields
                // are empty only the email error is shown.
                if (str.length() == 0) {
                    memberLoginActivity.emailInputLayout.setError("Invalid email");
                    return;
                } else if (str2.length() == 0) {
                    memberLoginActivity.passwordInputLayout.setError("Invalid password");
                    return;
                } else {
                    memberLoginActivity.showDialog(memberLoginActivity.getString(R.string.str_login_in));
                    // The dialog shown above is dismissed by whichever later listener ends the
                    // chain.
                    memberLoginActivity.auth.fetchSignInMethodsForEmail(str).addOnCompleteListener(new LoginCompleteListener(memberLoginActivity, str, str2, 2)).addOnFailureListener(new FailureHandler2(memberLoginActivity, 3));
                    return;
                }
            case 1:
                memberLoginActivity.startActivity(new Intent(memberLoginActivity.getApplicationContext(), MemberForgotPassword.class));
                return;
            default:
                memberLoginActivity.startActivity(new Intent(memberLoginActivity.getApplicationContext(), LoginActivity.class));
                return;
        }
    }
}
