// Stand-in for Firestore's FirebaseFirestoreException (Firebase is not served here).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    FirebaseFirestoreException(String message) {
        super(message);
    }
}
