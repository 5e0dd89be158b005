/*
 * Keeps an event source's listeners and delivers each event to them in registration order. A
 * listener is held directly or through a WeakListener, and removing it by the original object
 * finds either form. Delivery iterates a copy-on-write snapshot, so a WeakListener can remove
 * itself while an event is being delivered.
 */
package com.daltevex.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Abstract convenience class for event sources.
 */
public abstract class AbstractEventSource implements EventSource {
    private boolean enabled = true;
    private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    public boolean isEnabled() {
        return enabled;
    }

    public void addListener(Listener listener) {
        // Locking keeps each add ordered against the search-then-remove sequence in
        // removeListener.
        synchronized(listeners) {
            listeners.add(listener);
        }
    }

    public void addWeakListener(Listener listener) {
        synchronized(listeners) {
            listeners.add(new WeakListener(this, listener));
        }
    }

    public void removeListener(Listener listener) {
        synchronized(listeners) {
            if (listener instanceof WeakListener) {
                final boolean removed = listeners.remove(listener);
                assert removed : listener;
            } else {
                Listener remove = null;
                // The whole list is scanned, so when a listener was added twice the later entry is
                // removed first, one entry per call.
                for (Listener l : listeners) {
                    final Listener target = l instanceof WeakListener ? ((WeakListener) l).getListener() : l;
                    if (listener.equals(target)) remove = l;
                }
                if (remove != null) {
                    final boolean removed = listeners.remove(remove);
                    assert removed : listener;
                }
            }
        }
    }

    protected void fire(Event event) {
        for (Listener listener : listeners) {
            listener.handle(event);
        }
    }
}
