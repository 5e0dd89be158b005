/*
 * Adds a second listener list to the interval base, for IntervalEvent2 notifications that
 * subclasses raise through fireEvent, kept apart from the interval-change listeners held by the
 * parent class.
 */
package com.daltevex.interval;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractBoundedInterval extends AbstractInterval implements DataAxis {

    /**
     * Copy-on-write, so fireEvent walks a snapshot and a listener may add others while being
     * notified.
     */
    private final List eventListeners = new CopyOnWriteArrayList();

    protected AbstractBoundedInterval() {
    }

    public void addEventListener(final IntervalEventListener listener) {
        eventListeners.add(listener);
    }

    protected void fireEvent(final IntervalEvent2 event) {
        for (final Iterator iterator = eventListeners.iterator(); iterator.hasNext();) {
            final IntervalEventListener listener = (IntervalEventListener) iterator.next();
            listener.eventOccurred(event);
        }
    }

}
