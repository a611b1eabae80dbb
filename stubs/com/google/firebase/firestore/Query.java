// Stand-in for Firestore's Query (Firebase is not served here): filters and order run over
// the in-memory documents of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Predicate<Map<String, Object>>> filters = new ArrayList<>();
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> orderDirections = new ArrayList<>();

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(firestore, path);
        q.filters.addAll(filters);
        q.orderFields.addAll(orderFields);
        q.orderDirections.addAll(orderDirections);
        return q;
    }

    private Query where(Predicate<Map<String, Object>> filter) {
        Query q = copy();
        q.filters.add(filter);
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        Object wanted = Mapper.toValue(value);
        return where(d -> Mapper.has(d, field) && Mapper.compare(Mapper.field(d, field), wanted) == 0);
    }

    public Query whereIn(String field, List<?> values) {
        // Only emptiness is checked; Firestore also rejects an 'in' list longer than its size
        // limit.
        if (values == null || values.isEmpty())
            throw new IllegalArgumentException("Invalid Query. A non-empty array is required for 'in' filters.");
        List<Object> wanted = new ArrayList<>();
        for (Object v : values) wanted.add(Mapper.toValue(v));
        return where(d -> Mapper.has(d, field) && wanted.stream().anyMatch(w -> Mapper.compare(Mapper.field(d, field), w) == 0));
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        Query q = where(d -> Mapper.has(d, field));
        q.orderFields.add(field);
        q.orderDirections.add(direction);
        return q;
    }

    /** The matching documents, in query order. Call with the database locked. */
    List<QueryDocumentSnapshot> run() {
        String prefix = path + "/";
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.docs.subMap(prefix, prefix + Character.MAX_VALUE).entrySet()) {
            String rest = e.getKey().substring(prefix.length());
            if (rest.indexOf('/') >= 0 || !filters.stream().allMatch(f -> f.test(e.getValue()))) continue;
            out.add(new QueryDocumentSnapshot(new DocumentReference(firestore, e.getKey()), e.getValue()));
        }
        Comparator<QueryDocumentSnapshot> order = null;
        for (int i = orderFields.size() - 1; i >= 0; i--) {
            String field = orderFields.get(i);
            Comparator<QueryDocumentSnapshot> c = (a, b) -> Mapper.compare(a.get(field), b.get(field));
            if (orderDirections.get(i) == Direction.DESCENDING) c = c.reversed();
            order = order == null ? c : c.thenComparing(order);
        }
        // Ties keep ascending document-ID order, because the sort is stable and the documents come
        // from the path-ordered TreeMap; Firestore breaks ties by document ID in the direction of
        // the last orderBy, so a descending query can list tied documents in the opposite order
        // here.
        if (order != null) Collections.sort(out, order);
        return out;
    }

    public Task<QuerySnapshot> get() {
        return firestore.run(() -> new QuerySnapshot(run()));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return new Listener(this, listener).start();
    }

    /** A snapshot listener on a query. */
    static final class Listener implements ListenerRegistration {
        private final Query query;
        private final EventListener<QuerySnapshot> listener;
        private List<Object> last;
        private boolean removed;

        Listener(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        ListenerRegistration start() {
            synchronized (query.firestore) {
                query.firestore.listeners.add(this);
            }
            refresh();
            return this;
        }

        /** Sends a snapshot when the results differ from the last one sent (the first always). */
        void refresh() {
            QuerySnapshot snapshot;
            synchronized (query.firestore) {
                if (removed) return;
                List<QueryDocumentSnapshot> docs = query.run();
                List<Object> key = new ArrayList<>();
                for (QueryDocumentSnapshot d : docs) {
                    key.add(d.getId());
                    key.add(d.data);
                }
                if (key.equals(last)) return;
                last = key;
                snapshot = new QuerySnapshot(docs);
            }
            FirebaseFirestore.post(() -> {
                if (!removed) listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            synchronized (query.firestore) {
                removed = true;
                query.firestore.listeners.remove(this);
            }
        }
    }
}
