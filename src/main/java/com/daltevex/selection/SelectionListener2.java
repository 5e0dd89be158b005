package com.daltevex.selection;

/**
 * The listener interface for selection events.
 */
public interface SelectionListener2 {

    /**
     * Gets called upon selection changes.
     *
     * @param e the selection event
     */
    void selectionChanged(SelectionEvent e);
}
