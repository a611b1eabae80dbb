/*
 * Handles the end of a Task by closing the activity's dialog and showing a snackbar on its main
 * layout. On success it shows a fixed confirmation text; on failure it shows the exception's
 * message.
 */
package app.forgotpassword;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import in.elrerel.mygym.ui.forgotpassword.ForgotPasswordActivity;

public final class ForgotPasswordListener implements OnCompleteListener {
    public final ForgotPasswordActivity activity;


    @Override
    public final void onComplete(Task task)   {
        // The dialog is dismissed before the result is checked, so it closes whether the task
        // succeeded or failed.
        activity.dismissDialog();
        if (task.isSuccessful())    {
            ForgotPasswordActivity.showSnackbar(activity, activity.mainLayout, "Password reset link has been sent to your mail. Please check your mail.");
        }   else    {
            Exception exception = task.getException();
            String message = exception.getMessage();
            ForgotPasswordActivity.showSnackbar(activity, activity.mainLayout, message);
        }
    }



    public ForgotPasswordListener(ForgotPasswordActivity forgotPasswordActivity) {
        super();
        this.activity = forgotPasswordActivity;
    }
}
