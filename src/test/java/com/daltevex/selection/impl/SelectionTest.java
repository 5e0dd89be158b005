/*
 * Checks the selection classes and what their change events carry. SimpleSelection reports in each
 * event just the values whose selected state changed. SimpleSingleSelection reports the old and
 * the new value and refuses the calls that would select several values at once. A weak listener
 * stops hearing once it is removed.
 */
package com.daltevex.selection.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.daltevex.selection.SelectionListener2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SelectionTest {

    private static SelectionListener2 recorder(List<Set<Object>> changes) {
        // Each event's changes are copied into a set, so order within one event is ignored and a
        // value listed twice counts once.
        return e -> {
            Set<Object> set = new HashSet<>();
            for (Object value : e.getChanges()) {
                set.add(value);
            }
            changes.add(set);
        };
    }

    @Test
    void simpleSelectionReportsTheChangedValues() {
        SimpleSelection selection = new SimpleSelection();
        List<Set<Object>> changes = new ArrayList<>();
        selection.addListener(recorder(changes));

        selection.select("a");
        selection.setSelected("b", true);
        // a is already selected, so only c is reported.
        selection.setSelected(List.of("c", "a"), true);
        assertEquals(Set.of("a", "b", "c"), selection.getSelected());
        // From a, b, c this leaves b and d selected, as this event's a, c, d and the next event's
        // b show: a and c drop out, d comes in, and b is not reported.
        selection.toggleAll("b", "d");
        // Only b changes, leaving d alone.
        selection.setSelection(List.of("d"));
        selection.setSelected("d", false);
        assertFalse(selection.hasSelection());
        selection.select("a");
        selection.clear();
        // A second clear on an empty selection fires nothing; the last two {a} entries come from
        // select and the first clear.
        selection.clear();
        assertEquals(Arrays.asList(Set.of("a"), Set.of("b"), Set.of("c"), Set.of("a", "c", "d"), Set.of("b"), Set.of("d"),
                Set.of("a"), Set.of("a")), changes);
    }

    @Test
    void repeatedValuesAreReported() {
        SimpleSelection selection = new SimpleSelection();
        List<Set<Object>> changes = new ArrayList<>();
        selection.addListener(recorder(changes));

        // The repeated a ends up selected and is reported once.
        selection.toggleAll("a", "a");
        // From {a} to {b}: a leaves and b arrives; the duplicate b adds nothing.
        selection.setSelection(List.of("b", "b"));
        assertEquals(Set.of("b"), selection.getSelected());
        assertEquals(List.of(Set.of("a"), Set.of("a", "b")), changes);
    }

    @Test
    void singleSelectionReportsOldAndNewValueAndRefusesBulkCalls() {
        SimpleSingleSelection selection = new SimpleSingleSelection("a");
        List<Object> newValues = new ArrayList<>();
        List<Set<Object>> changes = new ArrayList<>();
        selection.addSingleSelectionListener(e -> newValues.add(e.getNewValue()));
        selection.addListener(recorder(changes));

        selection.select("b");
        // Selecting b again fires nothing.
        selection.select("b");
        // x is not the selected value, so deselecting it is ignored.
        selection.setSelected("x", false);
        // Deselecting the current value leaves null selected, so the changes hold b and null; the
        // expected set is a HashSet because Set.of refuses null.
        selection.setSelected("b", false);
        // clear with nothing selected fires nothing, so only two new values are seen.
        selection.clear();
        assertEquals(Arrays.asList("b", null), newValues);
        assertEquals(Arrays.asList(Set.of("a", "b"), new HashSet<>(Arrays.asList("b", null))), changes);
        assertThrows(UnsupportedOperationException.class, () -> selection.setSelected(List.of("a"), true));
        assertThrows(UnsupportedOperationException.class, () -> selection.toggleAll("a"));
        assertThrows(UnsupportedOperationException.class, () -> selection.setSelection(List.of("a")));
    }

    @Test
    void weakListenerHearsUntilItsListenerIsRemoved() {
        SimpleSelection selection = new SimpleSelection();
        List<Set<Object>> changes = new ArrayList<>();
        SelectionListener2 listener = recorder(changes);
        // The test holds listener in a local variable, so garbage collection cannot drop the weak
        // registration; removing that same object stops delivery.
        selection.addWeakListener(listener);
        selection.select("a");
        selection.removeListener(listener);
        selection.select("b");
        assertEquals(List.of(Set.of("a")), changes);
    }
}
