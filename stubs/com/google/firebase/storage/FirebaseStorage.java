// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), not served here: the
// uploaded files are kept in the app's cache folder for the life of the process; their download URL
// names that copy.
package com.google.firebase.storage;

import android.app.Application;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }

    /** The folder that holds the stored files: the current application's cache folder. */
    File root() {
        return new File(app().getCacheDir(), "firebase-storage");
    }
}
