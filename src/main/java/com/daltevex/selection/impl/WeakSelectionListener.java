/*
 * Wrapper that forwards selection events to a listener held only by a weak reference, so
 * registration alone does not keep that listener reachable. Once the listener has been collected,
 * the next event unregisters the wrapper from its owning source.
 */
package com.daltevex.selection.impl;

import com.daltevex.selection.SelectionEvent;
import com.daltevex.selection.SelectionListener2;

import java.lang.ref.WeakReference;

class WeakSelectionListener implements SelectionListener2 {
    private final WeakReference listenerRef;
    final AbstractSelectionSource owner;

    public WeakSelectionListener(AbstractSelectionSource owner, SelectionListener2 listener) {
        this.owner = owner;
        listenerRef = new WeakReference(listener);
    }

    @Override
    public void selectionChanged(SelectionEvent e) {
        SelectionListener2 listener = getListener();
        // Removal during delivery does not disturb the owner's loop, which walks a snapshot of its
        // copy-on-write list.
        if (listener != null) {
            listener.selectionChanged(e);
        } else {
            // the listener has been garbage collected
            owner.removeListener(this);
        }
    }

    /**
     * Null once the target is collected.
     */
    final SelectionListener2 getListener() {
        return (SelectionListener2) listenerRef.get();
    }

    @Override
    public String toString() {
        SelectionListener2 listener = getListener();
        if (listener != null) {
            return "Weak[" + listener + "]";
        } else {
            return super.toString();
        }
    }
}
