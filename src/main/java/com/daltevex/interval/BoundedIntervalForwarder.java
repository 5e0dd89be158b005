/*
 * Relays each change event from a delegate interval, unchanged, to the interval listeners of the
 * SimpleBoundedInterval it was created for.
 */
package com.daltevex.interval;

class BoundedIntervalForwarder implements IntervalListener {

    final SimpleBoundedInterval bounded;

    BoundedIntervalForwarder(final SimpleBoundedInterval bounded) {
        this.bounded = bounded;
    }

    public void intervalChanged(final IntervalEvent event) {
        bounded.fireIntervalChanged(event);
    }
}
