package com.daltevex.interval;

/**
 * Interface to be notified when the interval changes.
 */
public interface IntervalListener {

    /**
     * Called when the interval changed.
     *
     * @param event The event describes the change.
     */
    void intervalChanged(IntervalEvent event);

}
