// Stand-in for Firebase Authentication's FirebaseAuthException (Firebase is not served here).
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    FirebaseAuthException(String message) {
        super(message);
    }
}
