/*
 * Keeps the change-listener list for an interval and notifies it; subclasses call
 * fireIntervalChanged after updating their values. A listener is held either strongly or, through
 * addWeakListener, behind a WeakIntervalListener that removes itself once its target is collected,
 * and removeListener finds it in either form.
 */
package com.daltevex.interval;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractInterval implements MutableInterval {

    /**
     * Copy-on-write list: fireIntervalChanged iterates a snapshot, so a weak wrapper can remove
     * itself from here while it is being notified.
     */
    private final List listeners = new CopyOnWriteArrayList();

    protected AbstractInterval() {
    }

    public void addListener(final IntervalListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void addWeakListener(final IntervalListener listener) {
        synchronized (listeners) {
            listeners.add(new WeakIntervalListener(this, listener));
        }
    }

    public void removeListener(final IntervalListener l) {
        synchronized (listeners) {
            if (l instanceof WeakIntervalListener) {
                // A wrapper passed in is matched by the list's equals, which for
                // WeakIntervalListener is identity.
                final boolean removed = listeners.remove(l);
                assert removed : l;
            } else {
                // The scan matches plain entries and wrapped targets alike; a cleared wrapper
                // yields null and never matches. If several entries match, the last one found is
                // removed, so each call removes at most one.
                IntervalListener toRemove = null;
                for (final Iterator iterator = listeners.iterator(); iterator.hasNext();) {
                    final IntervalListener candidate = (IntervalListener) iterator.next();
                    final IntervalListener target = candidate instanceof WeakIntervalListener ? ((WeakIntervalListener) candidate).getListener() : candidate;
                    if (l.equals(target))
                        toRemove = candidate;
                }
                if (toRemove != null) {
                    final boolean removed = listeners.remove(toRemove);
                    assert removed : l;
                }
            }
        }
    }

    protected void fireIntervalChanged(final IntervalEvent event) {
        for (final Iterator i = listeners.iterator(); i.hasNext();)
            ((IntervalListener) i.next()).intervalChanged(event);
    }

}
