/*
 * Selection of at most one value, readable directly, with its own listener kind.
 */
package com.daltevex.selection;

public interface SingleSelection extends Selection {
    Object getSelectedValue();

    void addSingleSelectionListener(SelectionListener listener);
}
