// Stand-in for Cloud Storage for Firebase's StorageReference (Firebase is not served here).
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String p = (path.isEmpty() ? "" : path + "/") + pathString;
        return new StorageReference(storage, p.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    public UploadTask putFile(Uri uri) {
        return putFile(uri, null);
    }

    /** Reads the file's bytes through the ContentResolver and keeps them under this path. */
    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        // The metadata argument is ignored, and the bytes are copied on the calling thread before
        // this returns, unlike Cloud Storage for Firebase, which uploads in the background.
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        Runnable settle;
        try {
            File file = new File(storage.root(), path);
            file.getParentFile().mkdirs();
            try (InputStream in = FirebaseStorage.app().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) throw new FileNotFoundException(String.valueOf(uri));
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            UploadTask.TaskSnapshot snapshot = new UploadTask.TaskSnapshot(this);
            settle = () -> source.setResult(snapshot);
        } catch (Exception e) {
            settle = () -> source.setException(e);
        }
        new Handler(Looper.getMainLooper()).post(settle);
        return new UploadTask(source.getTask());
    }

    /** A Uri naming the stored copy; fails when nothing is stored under this path. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        File file = new File(storage.root(), path);
        // The result is a file Uri and a missing object fails with FileNotFoundException, where
        // Cloud Storage gives an https download URL or a StorageException.
        Runnable settle = file.isFile() ? () -> source.setResult(Uri.fromFile(file))
                : () -> source.setException(new FileNotFoundException("Object does not exist at location: " + path));
        new Handler(Looper.getMainLooper()).post(settle);
        return source.getTask();
    }
}
