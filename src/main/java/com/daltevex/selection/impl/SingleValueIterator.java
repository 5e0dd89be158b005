/*
 * One-shot iterator over a single-selection model: hasNext is true once if a value existed when
 * the iterator was created.
 */
package com.daltevex.selection.impl;

import java.util.Iterator;

class SingleValueIterator implements Iterator {

    SingleValueIterator(SimpleSingleSelection owner) {
        this.owner = owner;
        consumed = !owner.hasSelection();
    }

    final SimpleSingleSelection owner;
    boolean consumed;

    @Override
    public boolean hasNext() {
        return !consumed;
    }

    @Override
    public Object next() {
        // Returns the owner's value at call time, not at creation.
        consumed = true;
        return owner.getSelectedValue();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
