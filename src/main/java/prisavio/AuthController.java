package prisavio;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

/** The sign-in side: Firebase Auth and the context the screens' observers are bound to. */
public final class AuthController {
    public final Context context;
    public final FirebaseAuth auth;

    public AuthController(Context context) {
        this.context = context;
        this.auth = FirebaseAuth.getInstance();
    }
}
