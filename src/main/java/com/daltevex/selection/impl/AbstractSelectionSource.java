/*
 * Shared listener management for selection models. Listeners sit in a copy-on-write list, so
 * fireSelectionChanged walks a snapshot. A listener may therefore unregister itself while an event
 * is being delivered, as weak wrappers do. Registration and removal lock the list to serialize
 * changes; firing takes no lock. Weak registrations are wrapped, and removing the original
 * listener still finds them.
 */
package com.daltevex.selection.impl;

import com.daltevex.selection.Selection;
import com.daltevex.selection.SelectionEvent;
import com.daltevex.selection.SelectionListener2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractSelectionSource implements Selection {

    /**
     * Each mutator in the subclasses checks this first; while it is false, they do nothing.
     */
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    private final List listeners = new CopyOnWriteArrayList();

    @Override
    public void addListener(SelectionListener2 listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void addWeakListener(SelectionListener2 listener) {
        synchronized (listeners) {
            WeakSelectionListener weakListener = new WeakSelectionListener(this, listener);
            listeners.add(weakListener);
        }
    }

    @Override
    public void removeListener(SelectionListener2 listener) {
        synchronized (listeners) {
            if (listener instanceof WeakSelectionListener) {
                // A wrapper is removed as itself, as WeakSelectionListener does when its target
                // has been collected.
                boolean removed = listeners.remove(listener);
                assert removed : listener;
            } else {
                // Plain listeners are matched directly or through a weak wrapper; the scan keeps
                // the last match, and only that one entry is removed.
                SelectionListener2 match = null;
                for (Iterator i = listeners.iterator(); i.hasNext();) {
                    SelectionListener2 candidate = (SelectionListener2) i.next();
                    SelectionListener2 candidateListener;
                    if (candidate instanceof WeakSelectionListener) {
                        candidateListener = ((WeakSelectionListener) candidate).getListener();
                    } else {
                        candidateListener = candidate;
                    }
                    if (listener.equals(candidateListener)) {
                        match = candidate;
                    }
                }
                if (match != null) {
                    boolean removed = listeners.remove(match);
                    assert removed : listener;
                }
            }
        }
    }

    protected void fireSelectionChanged(SelectionEvent e) {
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            SelectionListener2 listener = (SelectionListener2) i.next();
            listener.selectionChanged(e);
        }
    }
}
