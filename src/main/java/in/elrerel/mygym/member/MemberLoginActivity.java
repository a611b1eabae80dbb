/*
 * Member login screen built on BaseActivity, so it runs in the stored app language. onCreate binds
 * the email and password fields. The login, forgot-password and velbevan-login buttons each get a
 * LoginClickListener, with codes 0, 1 and 2. login queries the members collection and passes the
 * result to ActivationSuccessListener, or a failure to FailureHandler2; both hold the activity.
 * showSnackbar hides the loader and the keyboard before showing the message.
 */
package in.elrerel.mygym.member;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.quarinix.ui.AppHelper;
import app.listeners.ActivationSuccessListener;
import app.listeners.FailureHandler2;
import app.listeners.LoginClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.baseclass.BaseActivity;

public class MemberLoginActivity extends BaseActivity {

    public RelativeLayout loaderLayout;
    public RotateLoading loader;
    public ConstraintLayout mainLayout;
    public TextInputLayout emailInputLayout;
    public TextInputLayout passwordInputLayout;

    public static final int NONE = 0;

    public AppHelper loadingHelper;

    public FirebaseFirestore firestore;
    public FirebaseAuth auth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces the activity_base layout that BaseActivity.onCreate has just set.
        setContentView(R.layout.activity_member_login);

        loadingHelper = new AppHelper(this, 8, NONE);

        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();

        loaderLayout = findViewById(R.id.loaderLayout);
        loader = findViewById(R.id.progressBar);
        emailInputLayout = findViewById(R.id.emailInputLayout);
        passwordInputLayout = findViewById(R.id.passwordInputLayout);

        MaterialButton actionButton = findViewById(R.id.actionButton);
        MaterialButton forgotPasswordButton = findViewById(R.id.forgotPasswordButton);
        MaterialButton velbevanLoginButton = findViewById(R.id.velbevanLogin);

        mainLayout = findViewById(R.id.mainLayout);

        actionButton.setOnClickListener(new LoginClickListener(this, 0));
        forgotPasswordButton.setOnClickListener(new LoginClickListener(this, 1));
        velbevanLoginButton.setOnClickListener(new LoginClickListener(this, 2));
    }

    /**
     * This is static so listeners holding the activity can report through it. Hiding the loader
     * first keeps the spinner from covering the message.
     */
    public static void showSnackbar(MemberLoginActivity activity, ConstraintLayout constraintLayout, String str) {
        AppHelper appHelper = activity.loadingHelper;
        RotateLoading rotateLoading = activity.loader;
        RelativeLayout relativeLayout = activity.loaderLayout;
        InputMethodManager imm;
        IBinder windowToken;

        appHelper.hideLoader(rotateLoading, relativeLayout);
        try {
            imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // This throws when no view has focus. The catch still lets the snackbar appear.
            windowToken = activity.getCurrentFocus().getWindowToken();
            imm.hideSoftInputFromWindow(windowToken, 0);
        } catch (Exception e) {
        }
        Snackbar.make(constraintLayout, str, Snackbar.LENGTH_LONG).show();
    }

    public static void login(MemberLoginActivity activity, String email, String password) {
        // A document matches only when both fields equal the given strings exactly, with no
        // trimming or case change here. When nothing matches, the query still succeeds, and the
        // success listener receives an empty result rather than the failure handler being called.
        activity.firestore.collection("members")
                .whereEqualTo("email", email)
                .whereEqualTo("password", password)
                .get().addOnSuccessListener(new ActivationSuccessListener(activity, 1)).addOnFailureListener(new FailureHandler2(activity, 2));
    }
}
