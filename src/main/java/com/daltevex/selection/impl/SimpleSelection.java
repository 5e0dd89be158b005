/*
 * Multi-value selection kept in a set, reporting each change to listeners. Each mutator finds the
 * values whose selected state flips, updates the set, and fires one SimpleSelectionEvent with
 * those values. It fires nothing when no value flips. Replacing operations take the flip set as
 * the symmetric difference of the old selection and the new values. All mutators do nothing while
 * the model is disabled.
 */
package com.daltevex.selection.impl;

import com.daltevex.selection.MutableSelection;
import com.daltevex.set.CopyOnWriteSet;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A selection model that can hold several selected values.
 */
public final class SimpleSelection extends AbstractSelectionSource implements MutableSelection {
    public SimpleSelection() {
    }

    /**
     * select and the single-value setSelected never add null to this set.
     */
    private final Set selected = new CopyOnWriteSet();

    @Override
    public void clear() {
        if (isEnabled() && hasSelection()) {
            // Copied before clearing so the event can report every removed value.
            Set changes = new HashSet();
            changes.addAll(selected);
            selected.clear();
            fireSelectionChanged(new SimpleSelectionEvent(this, changes));
        }
    }

    @Override
    public boolean hasSelection() {
        return !selected.isEmpty();
    }

    @Override
    public boolean isSelected(Object value) {
        // Null is never reported as selected, whatever the set holds.
        return value != null && selected.contains(value);
    }

    @Override
    public void select(Object value) {
        if (isEnabled()) {
            if (value != null) {
                // Starts from every current value, since all of them except the target get
                // deselected.
                Set changes = new HashSet();
                for (Iterator i = selected.iterator(); i.hasNext();) {
                    Object selectedValue = i.next();
                    changes.add(selectedValue);
                }

                if (!isSelected(value)) {
                    changes.add(value);
                    selected.add(value);
                } else {
                    // An already selected target does not flip, so it is dropped from the changes.
                    changes.remove(value);
                }

                // Example: with selection {a, b}, select(a) gives changes {b} and selection {a};
                // select(a) on {a} gives empty changes and no event.
                if (changes.size() > 0) {
                    selected.clear();
                    selected.add(value);
                    fireSelectionChanged(new SimpleSelectionEvent(this, changes));
                }
            } else {
                // Selecting null selects nothing, which is the same as clearing.
                clear();
            }
        }
    }

    @Override
    public void setSelected(Object value, boolean add) {
        if (isEnabled() && value != null) {
            // Adding a selected value or removing an unselected one fires no event.
            if (add) {
                if (!isSelected(value)) {
                    Set changes = new HashSet();
                    changes.add(value);
                    selected.add(value);
                    fireSelectionChanged(new SimpleSelectionEvent(this, changes));
                }
            } else {
                if (isSelected(value)) {
                    Set changes = new HashSet();
                    changes.add(value);
                    selected.remove(value);
                    fireSelectionChanged(new SimpleSelectionEvent(this, changes));
                }
            }
        }
    }

    @Override
    public void setSelected(Iterable values, boolean add) {
        if (isEnabled() && values != null) {
            // Only values not yet selected are added and reported; a value repeated in the input
            // is added once.
            if (add) {
                Set changes = new HashSet();
                for (Iterator i = values.iterator(); i.hasNext();) {
                    Object value = i.next();
                    if (!isSelected(value)) {
                        changes.add(value);
                        selected.add(value);
                    }
                }
                if (changes.size() > 0) {
                    fireSelectionChanged(new SimpleSelectionEvent(this, changes));
                }
            } else {
                // Only currently selected values are removed and reported.
                Set changes = new HashSet();
                for (Iterator i = values.iterator(); i.hasNext();) {
                    Object value = i.next();
                    if (isSelected(value)) {
                        changes.add(value);
                        selected.remove(value);
                    }
                }
                if (changes.size() > 0) {
                    fireSelectionChanged(new SimpleSelectionEvent(this, changes));
                }
            }
        }
    }

    @Override
    public void toggleAll(Object... values) {
        if (isEnabled() && values != null) {
            // Changes become the symmetric difference of the current selection and the given
            // values.
            Set changes = new HashSet();
            for (Iterator i = selected.iterator(); i.hasNext();) {
                Object value = i.next();
                changes.add(value);
            }

            for (Object value: values) {
                if (!isSelected(value)) {
                    changes.add(value);
                } else {
                    changes.remove(value);
                }
            }

            // Afterwards the selection equals exactly the given values. Example: with selection
            // {a, b}, toggleAll(b, c) reports {a, c} and leaves {b, c}.
            if (changes.size() > 0) {
                selected.clear();
                Collections.addAll(selected, values);
                fireSelectionChanged(new SimpleSelectionEvent(this, changes));
            }
        }
    }

    @Override
    public void setSelection(Iterable values) {
        if (isEnabled()) {
            if (values != null) {
                // Same symmetric-difference scheme as toggleAll, for an Iterable that is walked
                // twice: once to compute changes and once to fill the set.
                Set changes = new HashSet();
                for (Iterator i = selected.iterator(); i.hasNext();) {
                    Object value = i.next();
                    changes.add(value);
                }

                for (Object value: values) {
                    if (!isSelected(value)) {
                        changes.add(value);
                    } else {
                        changes.remove(value);
                    }
                }

                if (changes.size() > 0) {
                    selected.clear();
                    for (Object value: values) {
                        selected.add(value);
                    }
                    fireSelectionChanged(new SimpleSelectionEvent(this, changes));
                }
            } else if (!selected.isEmpty()) {
                // Null values clears the selection and reports every previously selected value; an
                // already empty selection fires nothing.
                Set changes = new HashSet();
                for (Iterator i = selected.iterator(); i.hasNext();) {
                    Object value = i.next();
                    changes.add(value);
                }
                selected.clear();
                fireSelectionChanged(new SimpleSelectionEvent(this, changes));
            }
        }
    }

    @Override
    public int size() {
        return selected.size();
    }

    @Override
    public Set getSelected() {
        // Callers cannot change the selection through this view.
        return Collections.unmodifiableSet(selected);
    }

    @Override
    public Iterator iterator() {
        // Returns the backing set's iterator directly.
        return selected.iterator();
    }

    @Override
    public String toString() {
        String text = "";
        boolean first = true;
        for (Iterator i = selected.iterator(); i.hasNext();) {
            Object value = i.next();
            if (!first) {
                text += ",";
            } else {
                first = false;
            }
            // Calls each value's toString, separated by commas.
            text += value.toString();
        }
        return "SimpleSelection{" +
                "selected=" + text +
                '}';
    }
}
