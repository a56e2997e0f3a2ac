// Stand-in for Firebase Realtime Database references: a path into the in-memory tree of FirebaseDatabase.
// A value listener gets the node's current snapshot at once, as the real client does once data is there.
// setValue keeps the value as given (maps, strings, numbers, booleans) and tells no listener.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * No path check is made here, while the real client throws DatabaseException for a path
     * holding '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot(this, node()));
        return listener;
    }

    // Listeners are not kept (see addValueEventListener), so there is none to take off.
    public void removeEventListener(ValueEventListener listener) {
    }

    public void setValue(Object value) {
        Map<String, Object> parent = database.root;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            Object child = parent.get(parts[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                parent.put(parts[i], child);
            }
            parent = (Map<String, Object>) child;
        }
        if (value == null) {
            // Parent maps emptied by a removal stay in the tree here, while the real database
            // drops empty nodes, so a parent can read back as an empty map instead of no data.
            parent.remove(parts[parts.length - 1]);
        } else {
            parent.put(parts[parts.length - 1], value);
        }
    }

    private Object node() {
        Object node = database.root;
        if (path.isEmpty()) {
            return node;
        }
        for (String part : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }
}
