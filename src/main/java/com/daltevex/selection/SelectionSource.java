package com.daltevex.selection;

/**
 * A model for list selections.
 *
 */
public interface SelectionSource extends MutableSelection, SingleSelection {

    /**
     * Redeclared here because both parent interfaces inherit select.
     */
    void select(Object value);
}
