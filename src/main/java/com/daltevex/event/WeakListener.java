package com.daltevex.event;

import java.lang.ref.WeakReference;

/**
 * Holds its listener weakly and unregisters itself from source the first time an event arrives
 * after that listener was collected.
 */
class WeakListener implements Listener {
    private WeakReference<Listener> listenerRef;

    AbstractEventSource source;

    public void handle(Event event) {
        final Listener listener = getListener();

        if (listener != null) {
            listener.handle(event);
        } else {
            // Needs source set beforehand, or this throws NullPointerException.
            source.removeListener(this);
        }
    }

    public Listener getListener() {
        return listenerRef.get();
    }
}
