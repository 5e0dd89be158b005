/*
 * Holds the minimum, maximum, sum and count computed for a column. Min and max are null when no
 * value was counted, and only they have getters, while toString shows all four.
 */
package com.daltevex.swing;

/**
 * Statistics of a column in a table model
 */
public class ColumnStatistics {

  private final Number min;
  private final Number max;
  private final double sum;
  private final long count;

  public ColumnStatistics(Number min, Number max, double sum, long noOfValues) {
    this.min = min;
    this.max = max;
    this.sum = sum;
    this.count = noOfValues;
  }

  public Number getMin() {
    return min;
  }

  public Number getMax() {
    return max;
  }

  @Override
  public String toString() {
    return "ColumnStatistics{" +
      "min=" + min +
      ", max=" + max +
      ", sum=" + sum +
      ", count=" + count +
      '}';
  }
}
