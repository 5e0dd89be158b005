/*
 * Read-only view of a set of selected values that can be iterated, with plain or weak registration
 * of listeners for change events.
 */
package com.daltevex.selection;

import java.util.Set;

public interface Selection extends Iterable {
    boolean hasSelection();

    boolean isSelected(Object value);

    Set getSelected();

    int size();

    void addListener(SelectionListener2 listener);

    void addWeakListener(SelectionListener2 listener);

    void removeListener(SelectionListener2 listener);
}
