/*
 * Screen for asking a password-reset link. onCreate binds the email input and two buttons and
 * passes each a ForgotPasswordClickListener with this activity and a code: 0 for the send button,
 * whose label is set here, and 1 for back. showSnackbar is static and takes the activity and
 * layout explicitly, so a caller holding only those can report a result.
 */
package in.elrerel.mygym.ui.forgotpassword;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.victor.loading.rotate.RotateLoading;

import app.forgotpassword.ForgotPasswordClickListener;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.baseclass.BaseActivity;

public class ForgotPasswordActivity extends BaseActivity {

    public ConstraintLayout mainLayout;
    public TextInputLayout emailInputLayout;
    public MaterialButton actionButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        RelativeLayout loaderLayout = findViewById(R.id.loaderLayout);
        RotateLoading progressBar = findViewById(R.id.progressBar);
        mainLayout = findViewById(R.id.mainLayout);
        emailInputLayout = findViewById(R.id.emailInputLayout);
        actionButton = findViewById(R.id.actionButton);
        actionButton.setText(getString(R.string.send_password_reset_link));
        // The listener gets the activity itself and reaches emailInputLayout and mainLayout
        // through its public fields.
        actionButton.setOnClickListener(new ForgotPasswordClickListener(this, 0));
        AppCompatImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new ForgotPasswordClickListener(this, 1));
    }

    /**
     * The keyboard is hidden before the snackbar so the message is not covered by it.
     */
    public static void showSnackbar(ForgotPasswordActivity activity, ConstraintLayout mainLayout, String message) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // A null current focus throws here; the catch swallows it and the snackbar is still
            // shown.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {

        }
        Snackbar.make(mainLayout, message, Snackbar.LENGTH_LONG).show();
    }
}
