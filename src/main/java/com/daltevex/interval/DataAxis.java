/*
 * An interval that also reports its minimum, maximum and largest allowed extent.
 */
package com.daltevex.interval;

public interface DataAxis extends Interval {

    double getMinimum();

    double getMaximum();

    double getMaximumExtent();

}
