// Stand-in for Firebase Realtime Database snapshots: a read-only view of one node of the in-memory tree;
// getValue converts a map node to an object of the asked class as the real client's class mapper does.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference reference;
    private final Object node;

    DataSnapshot(DatabaseReference reference, Object node) {
        this.reference = reference;
        this.node = node;
    }

    public String getKey() {
        return reference.getKey();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            // Children come in the map's own iteration order, where Firebase returns them sorted
            // by key by default.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                String key = String.valueOf(entry.getKey());
                children.add(new DataSnapshot(reference.child(key), entry.getValue()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return (T) convert(node, valueType);
    }

    // Numbers and booleans convert to the asked (boxed or primitive) type, a map to an object of
    // the asked class through its setters or public fields named like the keys; unknown keys are
    // ignored and a value of another type gives null.
    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            // Out-of-range values wrap: 3000000000L asked as Integer gives -1294967296 here, where
            // the library throws.
            if (type == Integer.class || type == Integer.TYPE) {
                return number.intValue();
            }
            if (type == Long.class || type == Long.TYPE) {
                return number.longValue();
            }
            if (type == Double.class || type == Double.TYPE) {
                return number.doubleValue();
            }
            if (type == Float.class || type == Float.TYPE) {
                return number.floatValue();
            }
        }
        if (value instanceof Boolean && type == Boolean.TYPE) {
            return value;
        }
        if (type.isInstance(value)) {
            return value;
        }
        if (value instanceof Map) {
            return toObject((Map<?, ?>) value, type);
        }
        // The library's mapper throws a DatabaseException for such a mismatch instead of returning
        // null.
        return null;
    }

    private static Object toObject(Map<?, ?> values, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Map.Entry<?, ?> entry : values.entrySet()) {
                String name = String.valueOf(entry.getKey());
                Method setter = findSetter(type, name);
                if (setter != null) {
                    setter.invoke(object, convert(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = type.getField(name);
                    field.set(object, convert(entry.getValue(), field.getType()));
                } catch (NoSuchFieldException ignored) {
                }
            }
            return object;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new DatabaseException("Failed to convert value to " + type.getName(), e);
        }
    }

    private static Method findSetter(Class<?> type, String name) {
        if (name.isEmpty()) {
            return null;
        }
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterTypes().length == 1) {
                return method;
            }
        }
        return null;
    }
}
