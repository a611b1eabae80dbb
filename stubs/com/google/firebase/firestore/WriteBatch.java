// Stand-in for Firestore's WriteBatch (Firebase is not served here): commit applies every write or,
// when one fails, none.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    public interface Function {
        void apply(WriteBatch batch);
    }

    private interface Write {
        /** The document's new fields (null: deleted) from its current ones. */
        Map<String, Object> apply(Map<String, Object> current) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    private final List<String> paths = new ArrayList<>();
    private final List<Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    private WriteBatch add(DocumentReference ref, Write write) {
        paths.add(ref.path);
        writes.add(write);
        return this;
    }

    public WriteBatch set(DocumentReference ref, Object data) {
        Map<String, Object> fields = Mapper.toMap(data);
        return add(ref, current -> fields);
    }

    /**
     * Package-private here, while Firestore's WriteBatch.update(DocumentReference, Map) is public.
     */
    WriteBatch update(DocumentReference ref, Map<String, Object> fields) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) values.put(e.getKey(), Mapper.toValue(e.getValue()));
        return add(ref, current -> {
            if (current == null) throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + ref.path);
            Map<String, Object> next = Mapper.copy(current);
            for (Map.Entry<String, Object> e : values.entrySet()) Mapper.put(next, e.getKey(), e.getValue());
            return next;
        });
    }

    public WriteBatch delete(DocumentReference ref) {
        return add(ref, current -> null);
    }

    /**
     * A batch can be committed again here, and each commit reapplies every queued write;
     * Firestore's WriteBatch throws once commit has been called.
     */
    public Task<Void> commit() {
        return firestore.run(() -> {
            Map<String, Map<String, Object>> staged = new HashMap<>();
            for (int i = 0; i < writes.size(); i++) {
                String path = paths.get(i);
                staged.put(path, writes.get(i).apply(staged.containsKey(path) ? staged.get(path) : firestore.docs.get(path)));
            }
            for (Map.Entry<String, Map<String, Object>> e : staged.entrySet()) {
                if (e.getValue() == null) firestore.docs.remove(e.getKey());
                else firestore.docs.put(e.getKey(), e.getValue());
            }
            return null;
        });
    }
}
