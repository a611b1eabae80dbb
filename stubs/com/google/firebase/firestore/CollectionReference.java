// Stand-in for Firestore's CollectionReference (Firebase is not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document() {
        return document(FirebaseFirestore.autoId());
    }

    /**
     * Any id is accepted here, whereas Firestore rejects null or an invalid path.
     */
    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path + "/" + id);
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference ref = document();
        Map<String, Object> fields = Mapper.toMap(data);
        return firestore.run(() -> {
            firestore.docs.put(ref.path, fields);
            return ref;
        });
    }
}
