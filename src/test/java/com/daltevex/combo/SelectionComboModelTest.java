/*
 * Checks that a SelectionComboModel and the SimpleSingleSelection it wraps mirror each other. The
 * combo starts on the selection's value, a combo choice is written into the selection, and a value
 * selected directly becomes the combo's item.
 */
package com.daltevex.combo;

import static org.junit.jupiter.api.Assertions.*;

import com.daltevex.selection.impl.SimpleSingleSelection;

import java.util.List;

import org.junit.jupiter.api.Test;

class SelectionComboModelTest {

    @Test
    void comboAndSelectionStayInStep() {
        SimpleSingleSelection selection = new SimpleSingleSelection("b");
        SelectionComboModel combo = new SelectionComboModel(selection, List.of("a", "b", "c"));
        assertEquals(3, combo.getSize());
        assertEquals("b", combo.getSelectedItem());
        combo.setSelectedItem("c");
        assertEquals("c", selection.getSelectedValue());
        selection.select("a");
        assertEquals("a", combo.getSelectedItem());
    }
}
