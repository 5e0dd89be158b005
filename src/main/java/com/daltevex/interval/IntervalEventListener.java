/*
 * Callback receiving the IntervalEvent2 notifications a bounded interval sends through fireEvent.
 */
package com.daltevex.interval;

public interface IntervalEventListener {

    void eventOccurred(IntervalEvent2 event);

}
