/*
 * Selection of at most one value, kept in a single field. Changes go through select, which fires
 * an old/new SelectionEvent to single-selection listeners and then to the base listeners. clear
 * and setSelected route into select. Operations on several values throw
 * UnsupportedOperationException.
 */
package com.daltevex.selection.impl;

import com.daltevex.selection.SelectionSource;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * A model for a selection of at most one element.
 *
 */
public class SimpleSingleSelection extends AbstractSingleSelection implements SelectionSource {

    /**
     * Sets the initial value without firing any event.
     */
    public SimpleSingleSelection(Object value) {
        this.selected = value;
    }

    public SimpleSingleSelection() {
    }

    private Object selected;

    @Override
    public void clear() {
        if (isEnabled()) {
            // Clearing is selecting null; select repeats the enabled check.
            select(null);
        }
    }

    @Override
    public boolean hasSelection() {
        return selected != null;
    }

    @Override
    public boolean isSelected(Object value) {
        return (selected != null && selected.equals(value));
    }

    @Override
    public void setSelected(Object value, boolean add) {
        if (isEnabled()) {
            if (add) {
                select(value);
            } else {
                // Removal clears only when the given value is the current one; any other value
                // leaves it unchanged.
                if (isSelected(value)) {
                    select(null);
                }
            }
        }
    }

    @Override
    public void setSelected(Iterable values, boolean add) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void toggleAll(Object... ids) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSelection(Iterable values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getSelectedValue() {
        return selected;
    }

    @Override
    public void select(Object value) {
        // Skips unchanged values, by identity or equals, so reselecting fires nothing; null means
        // no selection. Example: from x, select(null) fires old x, new null.
        if (isEnabled() && selected != value && (selected == null || !selected.equals(value))) {
            Object oldSelection = selected;
            selected = value;
            fireSelectionChanged(new SelectionEvent(this, oldSelection, value));
        }
    }

    @Override
    public int size() {
        return hasSelection() ? 1 : 0;
    }

    @Override
    public Set getSelected() {
        if (selected != null) {
            return Collections.singleton(selected);
        }
        return Collections.emptySet();
    }

    @Override
    public Iterator iterator() {
        // The iterator reads this model live rather than a copy.
        return new SingleValueIterator(this);
    }

    @Override
    public String toString() {
        return "SimpleSingleSelection{" +
                "selected=" + selected +
                '}';
    }
}
