// Stand-in for Firebase Authentication's FirebaseUser (Firebase is not served here).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /**
     * This never fails in this stub, unlike Firebase, which can demand a recent sign-in first.
     */
    public Task<Void> delete() {
        return auth.delete(this);
    }
}
