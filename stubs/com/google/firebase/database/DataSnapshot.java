// Stand-in for Firebase Realtime Database snapshots: a read-only view of one node of the in-memory tree.
package com.google.firebase.database;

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
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                String key = String.valueOf(entry.getKey());
                children.add(new DataSnapshot(reference.child(key), entry.getValue()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        if (node instanceof Number && (valueType == Integer.class || valueType == Integer.TYPE)) {
            return (T) Integer.valueOf(((Number) node).intValue());
        }
        return valueType.isInstance(node) ? valueType.cast(node) : null;
    }
}
