/*
 * Drives the member sign-in chain through three steps selected by step. Step 2 receives the
 * sign-in methods registered for the email and branches: none means a new account is created and
 * its result goes to step 0, while any methods mean a password sign-in whose result goes to step
 * 1. Steps 0 and 1 call MemberLoginActivity.login on success. Each task also carries a
 * FailureHandler2, and a failed task runs both that handler and this listener.
 */
package app.listeners;

import android.widget.RelativeLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.mygym.member.MemberLoginActivity;

import app.quarinix.ui.AppHelper;

public final class LoginCompleteListener implements OnCompleteListener {
    public final int step;
    public final MemberLoginActivity activity;

    public final String email;
    public final String password;

    public LoginCompleteListener(MemberLoginActivity memberLoginActivity, String str, String str2, int i) {
        step = i;
        activity = memberLoginActivity;
        email = str;
        password = str2;
    }

    public final void onComplete(Task task) {
        AppHelper appHelper;
        RotateLoading rotateLoading;
        RelativeLayout relativeLayout;
        int i = step;
        String str = password;
        String str2 = email;
        MemberLoginActivity memberLoginActivity = activity;
        switch (i) {
            case 0:
                // Step 0: when account creation succeeds, the member is logged in with the same
                // credentials; when it fails, the exception message goes to a snackbar.
                if (task.isSuccessful()) {
                    MemberLoginActivity.login(memberLoginActivity, str2, str);
                    return;
                }
                memberLoginActivity.dismissDialog();
                MemberLoginActivity.showSnackbar(memberLoginActivity, memberLoginActivity.mainLayout, task.getException().getMessage());
                return;
            case 1:
                if (task.isSuccessful()) {
                    MemberLoginActivity.login(memberLoginActivity, str2, str);
                    return;
                }
                memberLoginActivity.dismissDialog();
                // A failed password sign-in signs out, hides the loader and shows the error under
                // the password field rather than in a snackbar.
                memberLoginActivity.auth.signOut();
                appHelper = memberLoginActivity.loadingHelper;
                rotateLoading = memberLoginActivity.loader;
                relativeLayout = memberLoginActivity.loaderLayout;
                appHelper.getClass();
                AppHelper.hideLoader(rotateLoading, relativeLayout);
                memberLoginActivity.passwordInputLayout.setError(task.getException().getMessage());
                return;
            default:
                if (task.isSuccessful()) {
                    // Example: an email with no registered methods gives size 0 and creates an
                    // account with the typed password, while an email with one method goes to
                    // sign-in.
                    if (((SignInMethodQueryResult) task.getResult()).getSignInMethods().size() == 0) {
                        memberLoginActivity.auth.createUserWithEmailAndPassword(str2, str).addOnCompleteListener(new LoginCompleteListener(memberLoginActivity, str2, str, 0)).addOnFailureListener(new FailureHandler2(memberLoginActivity, 0));
                        return;
                    } else {
                        // This listener is registered against the activity, so the Tasks API drops
                        // it if the activity stops before the task finishes; the creation branch
                        // above is not scoped this way.
                        memberLoginActivity.auth.signInWithEmailAndPassword(str2, str).addOnCompleteListener(memberLoginActivity, new LoginCompleteListener(memberLoginActivity, str2, str, 1)).addOnFailureListener(new FailureHandler2(memberLoginActivity, 1));
                        return;
                    }
                }
                memberLoginActivity.dismissDialog();
                MemberLoginActivity.showSnackbar(memberLoginActivity, memberLoginActivity.mainLayout, task.getException().getMessage());
                return;
        }
    }
}
