/*
 * Stores a many-to-many relation as a map from each key to its set of values, and tells listeners
 * only when a key gains its first value or loses its last. Adding to a key that already exists, or
 * removing a value while the key keeps others, changes the sets silently. While the source is
 * disabled both mutators do nothing, and iteration yields the current keys.
 */
package com.daltevex.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A relation stores a n:m relation.
 */
public final class HashRelation extends AbstractRelation {
    /**
     * A key stays present only while its set is non-empty.
     */
    private final Map<Object, Set<Object>> map = new HashMap<Object, Set<Object>>();

    public boolean hasEntries() {
        return !map.isEmpty();
    }

    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    public void removeValue(Object value) {
        if (isEnabled()) {
            if (hasEntries()) {
                // Emptied keys are removed after the loop, because removing from the map while
                // iterating its key set throws ConcurrentModificationException.
                final List<Object> changed = new ArrayList<Object>();
                // Delete from map
                for (Object key : map.keySet()) {
                    final Set<Object> values = map.get(key);
                    if (values.contains(value)) {
                        values.remove(value);
                        if (values.isEmpty()) {
                            changed.add(key);
                        }
                    }
                }
                if (!changed.isEmpty()) {
                    final Set<Object> keys = new HashSet<Object>();

                    for (Object key : changed) {
                        keys.add(key);
                        // Last element has been deleted
                        map.remove(key);
                    }

                    // One event lists every key that lost its last value: removing v from a:{v},
                    // b:{v,w} drops a and reports {a}.
                    fire(new RelationChangeEvent(this, keys, value));
                }
            }
        }
    }

    public void update(Object key, boolean add, Object value) {
        if (isEnabled()) {
            if (add) {
                // Only a new key fires an event; a duplicate value for an existing key is absorbed
                // by its set.
                if (!map.containsKey(key)) {
                    final Set<Object> set = new HashSet<Object>();
                    set.add(value);
                    map.put(key, set);

                    final Set<Object> keys = new HashSet<Object>();
                    keys.add(key);
                    fire(new RelationChangeEvent(this, keys, value));
                } else {
                    final Set<Object> set = map.get(key);
                    set.add(value);
                }
            } else {
                if (map.containsKey(key)) {
                    final Set<Object> values = map.get(key);
                    values.remove(value);

                    if (values.isEmpty()) {
                        map.remove(key);
                        final Set<Object> keys = new HashSet<Object>();
                        keys.add(key);
                        fire(new RelationChangeEvent(this, keys, value));
                    }
                }
            }
        }
    }

    /**
     * Iterates the live key set, so changing the relation during iteration can throw.
     */
    public Iterator<Object> iterator() {
        return map.keySet().iterator();
    }
}
