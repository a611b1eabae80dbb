package prisavio;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

/** The screen's context and the Firebase Auth instance the owner sign-in/up flow works with. */
public final class AuthController {
    public final Context context;
    public final FirebaseAuth auth;

    public AuthController(Context context) {
        this.context = context;
        this.auth = FirebaseAuth.getInstance();
    }
}
