// Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore), not served here:
// one in-memory database for the life of the process. Writes apply at once; tasks complete and
// snapshot listeners fire later on the main looper, as Firestore's do.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** Document path ("members/abc") -> the document's fields. Maps held here are never changed. */
    final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    final List<Query.Listener> listeners = new ArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = batch();
        function.apply(batch);
        return batch.commit();
    }

    static String autoId() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return sb.toString();
    }

    /** Runs the operation now and settles the task later on the main looper. */
    <T> Task<T> run(Callable<T> operation) {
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
        post(settle);
        notifyListeners();
        return source.getTask();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    void notifyListeners() {
        List<Query.Listener> active;
        synchronized (this) {
            active = new ArrayList<>(listeners);
        }
        for (Query.Listener l : active) l.refresh();
    }
}
