/*
 * Signs a gym owner in with email and password, and links to the password reset, sign-up and
 * member login screens. onCreate binds the views and button handlers. login() checks both fields,
 * shows a progress dialog, starts the FirebaseAuth sign-in and hands its completion to
 * GymTaskListener. That listener reports into a ResultLiveData that ActivityObserver watches, and
 * the dialog is also stored in the static ProgressDialogHolder.
 */
package in.elrerel.mygym.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import app.activity.observers.ActivityObserver;
import app.gym.callbacks.GymTaskListener;
import app.result.ResultLiveData;
import app.util.ProgressDialogHolder;
import in.elrerel.mygym.baseclass.BaseActivity;
import in.elrerel.mygym.member.MemberLoginActivity;
import in.elrerel.mygym.ui.forgotpassword.ForgotPasswordActivity;
import in.elrerel.mygym.ui.signup.SignUpActivity;
import in.elrerel.quarinix.R;
import prisavio.AuthController;

/**
 * The owner's sign-in screen, and the app's launcher: FirebaseAuth sign-in, then the owner is looked
 * up by email (GymTaskListener kind 0) and Home opens (ActivityObserver kind 0).
 */
public class LoginActivity extends BaseActivity {

    public TextInputLayout emailInputLayout;
    public TextInputLayout passwordInputLayout;
    public MaterialButton loginButton;
    public AuthController authController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        authController = new AuthController(this);
        emailInputLayout = findViewById(R.id.emailInputLayout);
        passwordInputLayout = findViewById(R.id.passwordInputLayout);
        loginButton = findViewById(R.id.loginButton);
        loginButton.setOnClickListener(v -> login());
        findViewById(R.id.forgotPasswordText).setOnClickListener(
                v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
        findViewById(R.id.signUpText).setOnClickListener(
                v -> startActivity(new Intent(this, SignUpActivity.class)));
        findViewById(R.id.memberLoginText).setOnClickListener(
                v -> startActivity(new Intent(this, MemberLoginActivity.class)));
    }

    private void login() {
        // The email is trimmed but the password is not, so spaces typed around the password stay
        // part of it.
        String email = emailInputLayout.getEditText().getText().toString().trim();
        String password = passwordInputLayout.getEditText().getText().toString();
        // Old errors are cleared first so a corrected field loses its message. Because each check
        // returns, only the first empty field is marked.
        emailInputLayout.setError(null);
        passwordInputLayout.setError(null);
        if (TextUtils.isEmpty(email)) {
            emailInputLayout.setError(getString(R.string.email_err_msz));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            passwordInputLayout.setError(getString(R.string.password_err_msz));
            return;
        }
        showDialog(getString(R.string.str_login_in));
        // Runs after showDialog so the static holder gets the dialog field as that call left it.
        ProgressDialogHolder.dialog = dialog;
        // Each press of the button gets a new ResultLiveData, with its own result and observer.
        ResultLiveData result = new ResultLiveData();
        Task task = ((FirebaseAuth) authController.auth).signInWithEmailAndPassword(email, password);
        task.addOnCompleteListener(new GymTaskListener(authController, email, result, 0));
        // Delivery follows this activity's lifecycle, so a result arriving after the activity is
        // destroyed reaches no observer.
        result.observe(this, new ActivityObserver(this, 0));
    }
}
