package com.google.firebase.firestore.auth;

import androidx.appcompat.widget.y2_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class c_2 implements Continuation, y2_2 {
    public final int kind;
    public final Object owner;
    public final int index;

    public c_2(int index, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    /**
     * kind is not consulted here. owner must be a FirebaseAuthCredentialsProvider, and index is
     * passed on with the task.
     */
    public final Object then(Task task) {
        return FirebaseAuthCredentialsProvider.a((FirebaseAuthCredentialsProvider) this.owner,
                index, task);
    }

}
