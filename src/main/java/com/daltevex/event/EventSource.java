package com.daltevex.event;

/**
 * Event source which can have listeners and notifies these about changes.
 */
public interface EventSource extends Iterable<Object> {
    /**
     * Iterating yields the keys that contains() tests.
     */
    boolean contains(Object key);

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
