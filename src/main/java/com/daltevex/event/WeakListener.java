/*
 * Listener wrapper that holds its target weakly, so registering it does not keep the target alive.
 * Once the target is collected, the next event removes the wrapper from its source.
 */
package com.daltevex.event;

import java.lang.ref.WeakReference;

class WeakListener implements Listener {
    private WeakReference<Listener> listenerRef;

    AbstractEventSource source;

    WeakListener(AbstractEventSource source, Listener listener) {
        this.source = source;
        this.listenerRef = new WeakReference<Listener>(listener);
    }

    public void handle(Event event) {
        final Listener listener = getListener();

        if (listener != null) {
            listener.handle(event);
        } else {
            // The event that found the target gone is dropped.
            source.removeListener(this);
        }
    }

    public Listener getListener() {
        return listenerRef.get();
    }
}
