/*
 * Event for a single-value selection that records the value before and after a change.
 */
package com.daltevex.selection.impl;

import com.daltevex.selection.SingleSelection;

import java.util.HashSet;
import java.util.Set;

/**
 * An object which is used to notify listeners about changes in a selection model.
 */
public class SelectionEvent implements com.daltevex.selection.SelectionEvent {

    private final Object oldValue;
    private final Object newValue;
    private final SingleSelection source;
    /**
     * Built lazily on the first getChanges call and reused afterwards.
     */
    private Set changes;

    public SelectionEvent(SingleSelection source, Object oldValue, Object newValue) {
        this.source = source;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    @Override
    public SingleSelection getSource() {
        return source;
    }

    public Object getNewValue() {
        return newValue;
    }

    @Override
    public Iterable getChanges() {
        // Holds both values; old a and new b give {a, b}, while a change from nothing to a gives
        // {null, a}.
        if (changes == null) {
            changes = new HashSet();
            changes.add(oldValue);
            changes.add(newValue);
        }
        return changes;
    }
}
