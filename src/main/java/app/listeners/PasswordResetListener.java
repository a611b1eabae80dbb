/*
 * Handles the completion of a task, chosen by kind. Kind 0 tells MemberForgotPassword by snackbar
 * whether the password reset email was sent, quoting the task's exception message on failure. Any
 * other kind sets a MutableLiveData to TRUE.
 */
package app.listeners;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import in.elrerel.mygym.member.MemberForgotPassword;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordResetListener implements OnCompleteListener {

    public final int kind;

    public final Object target;

    public PasswordResetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MemberForgotPassword memberForgotPassword = (MemberForgotPassword) target;
                int none = MemberForgotPassword.NONE;
                memberForgotPassword.getClass();
                if (task.isSuccessful()) {
                    memberForgotPassword.showSnackbar(memberForgotPassword.mainLayout, "Password reset link has been sent to your mail. Please check your mail.");
                    return;
                } else {
                    memberForgotPassword.showSnackbar(memberForgotPassword.mainLayout, task.getException().getMessage());
                    return;
                }
            default:
                MutableLiveData statusLiveData = (MutableLiveData) target;
                Intrinsics.checkNotNullParameter(statusLiveData, "$statusLiveData");
                Intrinsics.checkNotNullParameter(task, "it");
                // TRUE is set whether or not the task succeeded, so observers learn only that it
                // finished. setValue must run on the main thread.
                statusLiveData.setValue(Boolean.TRUE);
                return;
        }
    }
}
