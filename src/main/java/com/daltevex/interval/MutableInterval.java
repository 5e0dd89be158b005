/*
 * An interval whose start, end, or start and extent together can be changed.
 */
package com.daltevex.interval;

public interface MutableInterval extends Interval {

    void setStart(double start);

    void setEnd(double end);

    void setStartAndExtent(double start, double extent);

}
