/*
 * Read access to start, end and extent, plus registration of strongly or weakly held change
 * listeners.
 */
package com.daltevex.interval;

public interface Interval {

    double getStart();

    double getEnd();

    double getExtent();

    void addListener(IntervalListener listener);

    void addWeakListener(IntervalListener listener);

    void removeListener(IntervalListener listener);

}
