package com.daltevex.selection;

/**
 * An object which represents a selection event.
 */
public interface SelectionEvent {

    /**
     * Returns the source model.
     *
     * @return the source model
     */
    Selection getSource();

    /**
     * Returns the changes in the selection.
     *
     * @return the changes in the selection
     */
    Iterable getChanges();
}
