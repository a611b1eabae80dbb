/*
 * Receives the success result of two Firestore tasks, chosen by kind. Kind 0 follows the gym
 * activation write: it confirms with a snackbar and closes ActivateGymActivity. Any other kind
 * receives a member query result during login and either rejects the account or opens the members'
 * home screen.
 */
package app.listeners;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.mygym.member.ActivateGymActivity;
import in.elrerel.mygym.member.MemberLoginActivity;
import in.elrerel.mygym.member.MembersHomeActivity;

import app.quarinix.ui.AppHelper;

public final class ActivationSuccessListener implements OnSuccessListener {

    public final int kind;

    /**
     * Cast in onSuccess, so kind 0 must be built with an ActivateGymActivity and other kinds with
     * a MemberLoginActivity.
     */
    public final AppCompatActivity activity;

    public ActivationSuccessListener(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        int kind = this.kind;
        AppCompatActivity appCompatActivity = this.activity;
        switch (kind) {
            case 0:
                ActivateGymActivity activateGymActivity = (ActivateGymActivity) appCompatActivity;
                ActivateGymActivity.showSnackbar(activateGymActivity, activateGymActivity.mainLayout, "Account Activated");
                activateGymActivity.finish();
                return;
            default:
                QuerySnapshot querySnapshot = (QuerySnapshot) obj;
                MemberLoginActivity memberLoginActivity = (MemberLoginActivity) appCompatActivity;
                memberLoginActivity.dismissDialog();
                // No member document matched, so the sign-in that already succeeded is undone
                // before the error is shown. The dialog has already been dismissed on both paths.
                if (querySnapshot.isEmpty()) {
                    memberLoginActivity.auth.signOut();
                    MemberLoginActivity.showSnackbar(memberLoginActivity, memberLoginActivity.mainLayout, "Invalid login credentials. Please contact your velbevan.");
                    return;
                }
                AppHelper appHelper = memberLoginActivity.loadingHelper;
                RotateLoading rotateLoading = memberLoginActivity.loader;
                RelativeLayout relativeLayout = memberLoginActivity.loaderLayout;
                appHelper.getClass();
                AppHelper.hideLoader(rotateLoading, relativeLayout);
                memberLoginActivity.startActivity(new Intent(memberLoginActivity.getApplicationContext(), MembersHomeActivity.class));
                // finishAffinity finishes the login screen and the activities below it in the
                // task, so Back from the members' home does not return to login.
                memberLoginActivity.finishAffinity();
                return;
        }
    }
}
