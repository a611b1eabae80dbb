/*
 * Failure callback whose kind selects a reaction on the host activity. Kinds 0 to 3 cast the host
 * to MemberLoginActivity and any other kind casts it to ActivateGymActivity, so passing a host of
 * the other type throws ClassCastException. The login chain uses kind 3 for the sign-in method
 * lookup, and kinds 0 and 1 for account creation and sign-in.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;

import in.elrerel.mygym.member.ActivateGymActivity;
import in.elrerel.mygym.member.MemberLoginActivity;

public final class FailureHandler2 implements OnFailureListener {
    public final int kind;
    public final AppCompatActivity activity;

    public FailureHandler2(AppCompatActivity host, int i) {
        kind = i;
        activity = host;
    }

    public final void onFailure(Exception exc) {
        // Kinds 0, 1 and 3 only close the progress dialog, because the paired
        // LoginCompleteListener step already reports the error to the user.
        switch (kind) {
            case 0:
                ((MemberLoginActivity) this.activity).dismissDialog();
                return;
            case 1:
                ((MemberLoginActivity) this.activity).dismissDialog();
                return;
            case 2:
                MemberLoginActivity memberLoginActivity2 = (MemberLoginActivity) this.activity;
                // Kind 2 also ends any Firebase session before it shows the exception message in a
                // snackbar.
                memberLoginActivity2.auth.signOut();
                memberLoginActivity2.dismissDialog();
                MemberLoginActivity.showSnackbar(memberLoginActivity2, memberLoginActivity2.mainLayout, exc.getMessage());
                return;
            case 3:
                ((MemberLoginActivity) this.activity).dismissDialog();
                return;
            default:
                ActivateGymActivity activateGymActivity = (ActivateGymActivity) this.activity;
                ActivateGymActivity.showSnackbar(activateGymActivity, activateGymActivity.mainLayout, exc.getMessage());
                return;
        }
    }
}
