// Stand-in for Firestore's DocumentSnapshot (Firebase is not served here).
package com.google.firebase.firestore;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference ref;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference ref, Map<String, Object> data) {
        this.ref = ref;
        this.data = data;
    }

    public String getId() {
        return ref.getId();
    }

    public DocumentReference getReference() {
        return ref;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : new LinkedHashMap<>(data);
    }

    public boolean contains(String field) {
        return data != null && Mapper.has(data, field);
    }

    public Object get(String field) {
        return data == null ? null : Mapper.field(data, field);
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Long getLong(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Date getDate(String field) {
        return typed(field, Date.class);
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value == null || type.isInstance(value)) return type.cast(value);
        throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Mapper.toObject(data, valueType);
    }
}
