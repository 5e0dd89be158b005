package com.daltevex.selection.impl;

import com.daltevex.selection.Selection;
import com.daltevex.selection.SelectionEvent;

import java.util.Iterator;
import java.util.Set;

/**
 * An object which represents a simple selection event.
 */
public class SimpleSelectionEvent implements SelectionEvent {

    private final Selection source;
    private final Set changes;

    /**
     * Constructs an instance of a simple selection event.
     *
     * @param source the selection model
     * @param changes The changes
     */
    public SimpleSelectionEvent(Selection source, Set changes) {
        this.source = source;
        // The set is kept as passed, so the caller must not modify it after firing.
        this.changes = changes;
    }

    /**
     * Returns the source model.
     *
     * @return the source model
     */
    @Override
    public Selection getSource() {
        return source;
    }

    /**
     * Returns the changes in the selection.
     *
     * @return the changes in the selection
     */
    @Override
    public Iterable getChanges() {
        return changes;
    }

    @Override
    public String toString() {
        String text = "SimpleSelectionEvent{" +
                "model=" + source +
                ", changes=";
        for (Iterator i = changes.iterator(); i.hasNext();) {
            Object value = i.next();
            // Selection state is read when toString runs, so it shows the current state, not the
            // state at firing time.
            text += value + "(" + source.isSelected(value) +  "),";
        }
        text += '}';
        return text;
    }
}
