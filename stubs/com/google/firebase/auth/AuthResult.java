// Stand-in for Firebase Authentication's AuthResult (Firebase is not served here): the result of a
// sign-up or sign-in; the signed-in user is FirebaseAuth.getCurrentUser().
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
