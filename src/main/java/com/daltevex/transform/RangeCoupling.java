/*
 * Couples two ranges through a pair of listeners that share the updating flag. A change to either
 * range resizes the other one through adjustRange.
 */
package com.daltevex.transform;

import com.daltevex.interval.IntervalListener;
import com.daltevex.interval.ValueRange;

/**
 * RangeCoupling assists with axis range coupling, such that one range
 * remains interpolated from the other.
 */
public class RangeCoupling {


  ValueRange firstRange;
  ValueRange secondRange;
  boolean updating = false;
  final IntervalListener firstListener = new FirstRangeListener(this);
  final IntervalListener secondListener = new SecondRangeListener(this);

  public RangeCoupling(final ValueRange first, final ValueRange second) {
    this.firstRange = first;
    this.secondRange = second;
    first.addListener(firstListener);
    second.addListener(secondListener);
  }

  /**
   * Splits the shrink evenly between both ends: the start moves by half and the extent shrinks by
   * the whole amount. For example, start 10 and extent 80 with a shrink of -20 gives start 0 and
   * extent 100.
   */
  final void adjustRange(final ValueRange r, double shrinkAmount) {

    // A zero maximum extent can produce a NaN here; it is treated as no change.
    if (Double.isNaN(shrinkAmount)) shrinkAmount = 0;

    double newMin = r.getStart() + shrinkAmount / 2.0;
    double newLength = r.getExtent() - shrinkAmount;
    // Clamps the start to the minimum and the length to the maximum extent. If the end then passes
    // the maximum, the start is pulled back.
    if (newMin < r.getMinimum()) newMin = r.getMinimum();
    if (newLength > r.getMaximumExtent()) newLength = r.getMaximumExtent();
    if (newMin + newLength > r.getMaximum())
      newMin = r.getMaximum() - newLength;

    r.setStartAndExtent(newMin, newLength);
  }
}
