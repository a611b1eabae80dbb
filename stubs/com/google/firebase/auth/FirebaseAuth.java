// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), not served here: email and
// password accounts kept in memory for the life of the process. Tasks complete on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Accounts by lower-case email. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private <T> Task<T> run(Callable<T> operation) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        Runnable settle;
        synchronized (this) {
            try {
                T result = operation.call();
                settle = () -> source.setResult(result);
            } catch (Exception e) {
                settle = () -> source.setException(e);
            }
        }
        new Handler(Looper.getMainLooper()).post(settle);
        return source.getTask();
    }

    private static void checkEmail(String email) throws FirebaseAuthException {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new FirebaseAuthException("The email address is badly formatted.");
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return run(() -> {
            checkEmail(email);
            if (accounts.containsKey(key(email)))
                throw new FirebaseAuthException("The email address is already in use by another account.");
            if (password == null || password.length() < 6)
                throw new FirebaseAuthException("The given password is invalid. [ Password should be at least 6 characters ]");
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 28; i++) uid.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(RANDOM.nextInt(62)));
            FirebaseUser user = new FirebaseUser(this, uid.toString(), email.trim());
            accounts.put(key(email), user);
            passwords.put(key(email), password);
            currentUser = user;
            return new AuthResult();
        });
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return run(() -> {
            checkEmail(email);
            FirebaseUser user = accounts.get(key(email));
            if (user == null)
                throw new FirebaseAuthException("There is no user record corresponding to this identifier. The user may have been deleted.");
            if (!passwords.get(key(email)).equals(password))
                throw new FirebaseAuthException("The password is invalid or the user does not have a password.");
            currentUser = user;
            return new AuthResult();
        });
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        return run(() -> {
            checkEmail(email);
            List<String> methods = new ArrayList<>();
            if (accounts.containsKey(key(email))) methods.add("password");
            return new SignInMethodQueryResult(methods);
        });
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return run(() -> {
            checkEmail(email);
            // No email is sent in this stub; the task only checks that the account exists, whereas
            // Firebase mails a reset link.
            if (!accounts.containsKey(key(email)))
                throw new FirebaseAuthException("There is no user record corresponding to this identifier. The user may have been deleted.");
            return null;
        });
    }

    Task<Void> delete(FirebaseUser user) {
        return run(() -> {
            accounts.remove(key(user.getEmail()));
            passwords.remove(key(user.getEmail()));
            if (currentUser == user) currentUser = null;
            return null;
        });
    }
}
