package com.daltevex.event;

/**
 * Listener to receive events.
 */
public interface Listener {
    /**
     * Handles events this listener is listening for.
     *
     * @param event event, never {@code null}
     */
    void handle(Event event);
}
