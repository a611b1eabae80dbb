/*
 * Password-reset screen. onCreate binds the email field, the loader and the layouts. The action
 * and back buttons each get a ForgotPasswordClickListener, with codes 0 and 1. That listener
 * receives this activity and reaches Firestore, FirebaseAuth and the views through its public
 * fields. showSnackbar is the shared way to end a request: it hides the loader and the keyboard,
 * then shows the message.
 */
package in.elrerel.mygym.member;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.quarinix.ui.AppHelper;
import app.listeners.ForgotPasswordClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.quarinix.R;

public class MemberForgotPassword extends AppCompatActivity {

    public RelativeLayout loaderLayout;
    public RotateLoading loader;
    public ConstraintLayout mainLayout;
    /**
     * NONE is 0. It serves both as the third AppHelper argument and as the flags passed to
     * hideSoftInputFromWindow.
     */
    public static final int NONE = 0;

    public AppHelper loadingHelper;

    public TextInputLayout emailInputLayout;

    public FirebaseFirestore firestore;
    public FirebaseAuth auth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        loadingHelper = new AppHelper(this, 8, NONE);
        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();

        loaderLayout = findViewById(R.id.loaderLayout);
        loader = findViewById(R.id.progressBar);
        mainLayout = findViewById(R.id.mainLayout);

        emailInputLayout = findViewById(R.id.emailInputLayout);

        MaterialButton actionButton = findViewById(R.id.actionButton);
        actionButton.setOnClickListener(new ForgotPasswordClickListener(this, 0));

        AppCompatImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new ForgotPasswordClickListener(this, 1));
    }

    /**
     * Unlike the static versions in the other member screens, this is an instance method, and the
     * caller chooses which view anchors the snackbar.
     */
    public final void showSnackbar(View layout, String msg) {
        loadingHelper.hideLoader(loader, loaderLayout);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // This is null when nothing has focus, so getWindowToken throws. The catch then skips
            // hiding the keyboard and still shows the message.
            View view = this.getCurrentFocus();
            IBinder windowToken = view.getWindowToken();
            imm.hideSoftInputFromWindow(windowToken, NONE);
        } catch (Exception e) {
        }
        Snackbar snackbar = Snackbar.make(layout, msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
}
