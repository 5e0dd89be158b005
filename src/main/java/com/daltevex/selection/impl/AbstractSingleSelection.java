/*
 * Adds a second listener list, for single-selection listeners, on top of the base listener list.
 */
package com.daltevex.selection.impl;

import com.daltevex.selection.SelectionListener;
import com.daltevex.selection.SelectionSource;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractSingleSelection extends AbstractSelectionSource implements SelectionSource {

    public AbstractSingleSelection() {
    }

    private final List listeners = new CopyOnWriteArrayList();

    public void addSingleSelectionListener(SelectionListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Takes the concrete event class, so it overloads the base method; calls passing that class
     * notify single-selection listeners first, then the base listeners.
     */
    protected void fireSelectionChanged(SelectionEvent e) {
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            SelectionListener listener = (SelectionListener) i.next();
            listener.selectionChanged(e);
        }
        super.fireSelectionChanged(e);
    }

}
