// Part of the Firestore stand-in (Firebase is not served here): maps objects to stored values and
// back the way Firestore's class mapper does, by bean property (public getters/setters and public
// fields, @Exclude skipped); numbers are kept as Long or Double.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mapper {
    private Mapper() {
    }

    static Map<String, Object> toMap(Object data) {
        Object value = toValue(data);
        if (!(value instanceof Map)) throw new IllegalArgumentException("Invalid data: must be a Map or a custom object");
        @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) value;
        return map;
    }

    /** The stored form of a value. */
    static Object toValue(Object o) {
        // A Date is stored as is and comes back as a Date, whereas Firestore hands such fields
        // back as Timestamp objects.
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Date
                || o instanceof DocumentReference) return o;
        if (o instanceof Double || o instanceof Float) return ((Number) o).doubleValue();
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof Character || o instanceof Enum) return o instanceof Enum ? ((Enum<?>) o).name() : o.toString();
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) out.put((String) e.getKey(), toValue(e.getValue()));
            return out;
        }
        if (o instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) o) out.add(toValue(item));
            return out;
        }
        if (o.getClass().isArray()) throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        Map<String, Object> out = new LinkedHashMap<>();
        for (Method m : o.getClass().getMethods()) {
            String name = getterName(m);
            if (name != null) out.put(name, toValue(invoke(m, o)));
        }
        for (Field f : o.getClass().getFields()) {
            if (included(f)) {
                try {
                    out.put(f.getName(), toValue(f.get(o)));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return out;
    }

    private static boolean included(Field f) {
        int mod = f.getModifiers();
        return !Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isAnnotationPresent(Exclude.class);
    }

    private static String getterName(Method m) {
        String n = m.getName();
        int cut = n.startsWith("get") ? 3 : n.startsWith("is") ? 2 : 0;
        if (cut == 0 || n.length() == cut || n.equals("getClass") || m.getParameterCount() != 0
                || m.getReturnType() == void.class || Modifier.isStatic(m.getModifiers()) || m.isBridge()
                || m.isAnnotationPresent(Exclude.class)) return null;
        return propertyName(n.substring(cut));
    }

    private static String propertyName(String s) {
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) c[i] = Character.toLowerCase(c[i]);
        return new String(c);
    }

    private static Object invoke(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        T instance;
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            instance = c.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        Map<String, Method> setters = new LinkedHashMap<>();
        for (Method m : type.getMethods()) {
            String n = m.getName();
            if (n.startsWith("set") && n.length() > 3 && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())
                    && !m.isBridge() && !m.isAnnotationPresent(Exclude.class)) setters.put(propertyName(n.substring(3)), m);
        }
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Method setter = setters.get(e.getKey());
            if (setter != null) {
                Object value = convert(e.getValue(), setter.getGenericParameterTypes()[0]);
                if (value != null || !setter.getParameterTypes()[0].isPrimitive()) invoke(setter, instance, value);
                continue;
            }
            try {
                Field f = type.getField(e.getKey());
                if (!included(f) || Modifier.isFinal(f.getModifiers())) continue;
                Object value = convert(e.getValue(), f.getGenericType());
                if (value != null || !f.getType().isPrimitive()) f.set(instance, value);
            } catch (NoSuchFieldException ignored) {
                // Firestore too skips fields the class has no setter or public field for.
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }
        return instance;
    }

    private static Object convert(Object value, Type type) {
        if (value == null) return null;
        if (type instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (Collection.class.isAssignableFrom(raw) && value instanceof List) {
                List<Object> out = new ArrayList<>();
                for (Object item : (List<?>) value) out.add(convert(item, args[0]));
                return out;
            }
            if (Map.class.isAssignableFrom(raw) && value instanceof Map) {
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put((String) e.getKey(), convert(e.getValue(), args[1]));
                return out;
            }
            type = raw;
        }
        if (!(type instanceof Class)) return value;
        Class<?> c = (Class<?>) type;
        if (c == Object.class || c.isInstance(value) && !(value instanceof Map && !Map.class.isAssignableFrom(c))) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            // Narrowing here wraps without a check, so a stored 3000000000 read into an int field
            // gives -1294967296; Firestore's mapper throws for a value outside the 32-bit range.
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == double.class || c == Double.class) return n.doubleValue();
            if (c == float.class || c == Float.class) return n.floatValue();
        }
        if (c == boolean.class && value instanceof Boolean) return value;
        if (c.isEnum() && value instanceof String) {
            for (Object constant : c.getEnumConstants()) if (((Enum<?>) constant).name().equals(value)) return constant;
        }
        if (value instanceof Map && !c.isPrimitive() && !c.isArray() && c != String.class) {
            @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) value;
            return toObject(map, c);
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + c.getName());
    }

    static boolean has(Map<String, Object> data, String path) {
        Object cur = data;
        for (String part : path.split("\\.")) {
            if (!(cur instanceof Map) || !((Map<?, ?>) cur).containsKey(part)) return false;
            cur = ((Map<?, ?>) cur).get(part);
        }
        return true;
    }

    static Object field(Map<String, Object> data, String path) {
        Object cur = data;
        for (String part : path.split("\\.")) {
            if (!(cur instanceof Map)) return null;
            cur = ((Map<?, ?>) cur).get(part);
        }
        return cur;
    }

    /** Copies the maps along the path so stored maps stay unchanged. */
    @SuppressWarnings("unchecked")
    static void put(Map<String, Object> data, String path, Object value) {
        String[] parts = path.split("\\.");
        Map<String, Object> cur = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = cur.get(parts[i]);
            Map<String, Object> copy = next instanceof Map ? copy((Map<String, Object>) next) : new LinkedHashMap<>();
            cur.put(parts[i], copy);
            cur = copy;
        }
        cur.put(parts[parts.length - 1], value);
    }

    static Map<String, Object> copy(Map<String, Object> map) {
        return new LinkedHashMap<>(map);
    }

    private static int rank(Object o) {
        return o == null ? 0 : o instanceof Boolean ? 1 : o instanceof Number ? 2 : o instanceof Date ? 3
                : o instanceof String ? 4 : o instanceof DocumentReference ? 5 : o instanceof List ? 6 : 7;
    }

    /** Firestore's value order: null, booleans, numbers, dates, strings, references, lists, maps. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 1: return Boolean.compare((Boolean) a, (Boolean) b);
            // Double.compare sorts NaN above every other number, while Firestore sorts NaN below
            // all numbers.
            case 2: return a instanceof Long && b instanceof Long ? Long.compare((Long) a, (Long) b)
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3: return ((Date) a).compareTo((Date) b);
            case 4: return ((String) a).compareTo((String) b);
            case 5: return ((DocumentReference) a).path.compareTo(((DocumentReference) b).path);
            case 6: {
                List<Object> la = (List<Object>) a, lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            // Maps are ordered here by hash code, which is consistent within a run but otherwise
            // arbitrary; Firestore orders maps by their sorted keys and then their values.
            case 7: return a.equals(b) ? 0 : Integer.compare(a.hashCode(), b.hashCode());
            default: return 0;
        }
    }
}
