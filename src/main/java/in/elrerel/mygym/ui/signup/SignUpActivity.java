/*
 * Holds the owner sign-up form and the view model behind it. onCreate builds SignUpViewModel
 * through ViewModelFactory kind 2 from a PrisaVioHelper and an AuthController. It looks up the
 * form layouts into public fields and attaches SignUpClickListener to three controls.
 * showProgressDialog shows a progress dialog that is also kept in the static ProgressDialogHolder.
 */
package in.elrerel.mygym.ui.signup;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;

import app.gym.ViewModelFactory;
import app.signup.SignUpClickListener;
import app.signup.SignUpViewModel;
import app.util.ProgressDialogHolder;

import in.elrerel.mygym.baseclass.BaseActivity;
import in.elrerel.quarinix.R;

import prisavio.AuthController;
import prisavio.PrisaVioHelper;

import app.util.DateHelper;

/**
 * The gym owner's sign-up form. SignUpClickListener validates and submits it (0 back, 1 to login,
 * 2 submit); the result comes back through ActivityObserver 1.
 */
public class SignUpActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public View mainLayout;
    public TextInputLayout gymNameLayout, nameLayout, phoneLayout, emailLayout, passwordLayout,
            countryLayout, cityLayout, addressLayout;
    public SignUpViewModel viewModel;
    /**
     * imageUri is never assigned in this class and stays null until other code sets it.
     */
    public Uri imageUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // The factory runs only when this activity has no SignUpViewModel yet; after a
        // configuration change the existing one is returned.
        viewModel = new ViewModelProvider(this, new ViewModelFactory(new PrisaVioHelper(this, new DateHelper(16)), new AuthController(this), 2))
                .get(SignUpViewModel.class);
        mainLayout = findViewById(R.id.mainLayout);
        gymNameLayout = findViewById(R.id.gymNameLayout);
        nameLayout = findViewById(R.id.nameLayout);
        phoneLayout = findViewById(R.id.phoneLayout);
        emailLayout = findViewById(R.id.emailLayout);
        passwordLayout = findViewById(R.id.passwordLayout);
        countryLayout = findViewById(R.id.countryLayout);
        cityLayout = findViewById(R.id.cityLayout);
        addressLayout = findViewById(R.id.addressLayout);
        findViewById(R.id.backButton).setOnClickListener(new SignUpClickListener(this, 0));
        findViewById(R.id.loginText).setOnClickListener(new SignUpClickListener(this, 1));
        findViewById(R.id.signUpButton).setOnClickListener(new SignUpClickListener(this, 2));
    }

    public final void showProgressDialog(String message) {
        showDialog(message);
        // Follows showDialog so the holder gets the dialog that call left in the field, as
        // LoginActivity does.
        ProgressDialogHolder.dialog = dialog;
    }
}
