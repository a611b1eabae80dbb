package in.elrerel.mygym.ui.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elrerel.quarinix.R;

/**
 * The owner's sign-in screen, and the app's launcher.
 */
public class LoginActivity extends AppCompatActivity {

    public TextInputLayout emailInputLayout;
    public TextInputLayout passwordInputLayout;
    public MaterialButton loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        emailInputLayout = findViewById(R.id.emailInputLayout);
        passwordInputLayout = findViewById(R.id.passwordInputLayout);
        loginButton = findViewById(R.id.loginButton);
    }
}
