/*
 * Wraps a listener behind a weak reference so that registering it does not keep it alive; when an
 * event arrives after the target is gone, the wrapper removes itself from its owner's list.
 */
package com.daltevex.interval;

import java.lang.ref.WeakReference;

class WeakIntervalListener implements IntervalListener {

    private final WeakReference listenerRef;
    final AbstractInterval owner;

    public WeakIntervalListener(final AbstractInterval owner, final IntervalListener listener) {
        this.owner = owner;
        listenerRef = new WeakReference(listener);
    }

    public void intervalChanged(final IntervalEvent event) {
        final IntervalListener listener = getListener();
        // Cleanup is lazy: a collected target stays registered until the next event reaches this
        // wrapper.
        if (listener != null)
            listener.intervalChanged(event);
        else
            owner.removeListener(this);
    }

    final IntervalListener getListener() {
        return (IntervalListener) listenerRef.get();
    }

    @Override
    public String toString() {
        final IntervalListener listener = getListener();
        return listener != null ? "Weak[" + listener + "]" : super.toString();
    }
}
