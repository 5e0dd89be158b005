/*
 * Event telling listeners which keys of a relation were added or removed and which value caused
 * it; the key set is kept by reference.
 */
package com.daltevex.event;

import java.util.Set;

public class RelationChangeEvent implements Event {
    private final EventSource source;
    private final Set<Object> keys;
    private final Object value;

    public RelationChangeEvent(EventSource source, Set<Object> keys, Object value) {
        this.source = source;
        this.keys = keys;
        this.value = value;
    }
}
