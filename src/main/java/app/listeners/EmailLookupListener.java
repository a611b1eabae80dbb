/*
 * Handles the success of an email lookup in Firestore, deciding by whether the query matched any
 * document. Kind 0 serves MemberForgotPassword: a match triggers a Firebase password reset email,
 * whose outcome PasswordResetListener reports. Any other kind serves AuthController: it closes the
 * shared progress dialog and reports through a ResultLiveData whether the account exists, signing
 * out when it does not.
 */
package app.listeners;

import android.app.Dialog;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.QuerySnapshot;

import in.elrerel.mygym.member.MemberForgotPassword;

import app.util.ProgressDialogHolder;
import prisavio.AuthController;
import kotlin.jvm.internal.Intrinsics;
import app.result.ResultLiveData;

public final class EmailLookupListener<T> implements OnSuccessListener<T> {

    public final int kind;

    public final Object owner;

    /**
     * Holds the email to reset for kind 0, or the ResultLiveData to report to for any other kind.
     */
    public final Object argument;

    public EmailLookupListener(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onSuccess(Object obj) {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                MemberForgotPassword memberForgotPassword = (MemberForgotPassword) owner;
                String email = (String) argument;
                QuerySnapshot querySnapshot = (QuerySnapshot) obj;
                int none = MemberForgotPassword.NONE;
                memberForgotPassword.getClass();
                if (querySnapshot.isEmpty()) {
                    memberForgotPassword.showSnackbar(memberForgotPassword.mainLayout, "Member Account does not exist with this email.");
                    return;
                } else {
                    // The reset goes to the email that was typed, not to a value read from the
                    // matched document.
                    memberForgotPassword.auth.sendPasswordResetEmail(email).addOnCompleteListener(new PasswordResetListener(memberForgotPassword, 0));
                    return;
                }
            default:
                AuthController authController = (AuthController) owner;
                ResultLiveData statusLiveData = (ResultLiveData) argument;
                QuerySnapshot querySnapshot2 = (QuerySnapshot) obj;
                Intrinsics.checkNotNullParameter(authController, "this$0");
                Intrinsics.checkNotNullParameter(statusLiveData, "$statusLiveData");
                Dialog dialog = ProgressDialogHolder.dialog;
                // Dismisses the shared static dialog only when one exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = ProgressDialogHolder.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                // Empty means no document has this email, so the caller's sign-in is undone with
                // signOut and the LiveData receives an error instead of TRUE.
                if (!querySnapshot2.isEmpty()) {
                    statusLiveData.postSuccess(Boolean.TRUE);
                    return;
                } else {
                    ((FirebaseAuth) authController.auth).signOut();
                    statusLiveData.postError(new Exception("A velbevan account does not exist with this email."));
                    return;
                }
        }
    }
}
