/*
 * Listener for single-selection changes, receiving the concrete event that carries old and new
 * values.
 */
package com.daltevex.selection;

import com.daltevex.selection.impl.SelectionEvent;

public interface SelectionListener {
    void selectionChanged(SelectionEvent e);
}
