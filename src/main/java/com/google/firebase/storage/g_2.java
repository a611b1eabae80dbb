package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.SignInMethodQueryResult;

import app.gym.callbacks.GymTaskListener;
import app.model.VelbeVan;
import app.result.ResultLiveData;
import prisavio.AuthController;

/**
 * Owner sign-up (kind 1): once the sign-in methods of the email are known, an unused email gets a
 * new account (GymTaskListener kind 1 then fills the owner and the trial); a used one, or a failed
 * lookup, posts an error.
 */
public final class g_2 implements OnCompleteListener<SignInMethodQueryResult> {
    public final int kind;
    public final ResultLiveData liveData;
    public final AuthController authController;
    public final VelbeVan velbeVan;
    public final String password;

    public g_2(int kind, ResultLiveData liveData, AuthController authController, VelbeVan velbeVan, String password) {
        this.kind = kind;
        this.liveData = liveData;
        this.authController = authController;
        this.velbeVan = velbeVan;
        this.password = password;
    }

    @Override
    public final void onComplete(Task<SignInMethodQueryResult> task) {
        if (!task.isSuccessful()) {
            liveData.postError(task.getException());
        } else if (task.getResult().getSignInMethods().isEmpty()) {
            authController.auth.createUserWithEmailAndPassword(velbeVan.getEmail(), password)
                    .addOnCompleteListener(new GymTaskListener(authController, velbeVan, liveData, 1));
        } else {
            liveData.postError(new Exception("An account already exists with this email."));
        }
    }
}
