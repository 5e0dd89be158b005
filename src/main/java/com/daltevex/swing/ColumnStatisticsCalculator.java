/*
 * Computes min, max, sum and count for one table model column in a single pass over all rows.
 * Numbers and dates are compared through their double values, and dates enter as their millisecond
 * time, so both share one scale. Nulls and values of any other type are skipped.
 */
package com.daltevex.swing;

import java.util.Date;

import javax.swing.table.TableModel;

/**
 * Calculator for {@link ColumnStatistics} for some {@link TableModel table model} column
 */
public class ColumnStatisticsCalculator {

    /**
     * Computes statistics for one column
     * @param tableModel
     * @param columnIndex column index in table model to computer statistics for
     * @return column statistics
     */
    public static ColumnStatistics compute(TableModel tableModel, int columnIndex) {
        // Min and max keep the original Number object that won, so an Integer column reports
        // Integer bounds. An empty or fully skipped column leaves both null, with sum 0 and count
        // 0.
        Number min = null;
        Number max = null;
        double sum = 0;
        long count = 0;
        for (int i = 0; i < tableModel.getRowCount(); i++) {
            Object value = tableModel.getValueAt(i, columnIndex);
            if (value != null) {
                if (value instanceof Number) {
                    Number numberValue = (Number) value;
                    final double numberDoubleValue = numberValue.doubleValue();
                    if (numberValue instanceof Double) {
                        // NaN and infinite values are left out of every statistic, including the
                        // count. Example: 3, 7.0 and NaN give min 3, max 7.0, sum 10.0 and count
                        // 2.
                        if (Double.isNaN(numberDoubleValue) || Double.isInfinite(numberDoubleValue)) {
                            continue;
                        }
                        // The strict comparisons keep the first of several equal values.
                        if (min == null || numberDoubleValue < min.doubleValue()) {
                            min = numberValue;
                        }
                        if (max == null || numberDoubleValue > max.doubleValue()) {
                            max = numberValue;
                        }
                        sum += numberValue.doubleValue();
                        count++;
                    } else if (numberValue instanceof Float) {
                        final float f = numberValue.floatValue();
                        if (Float.isNaN(f) || Float.isInfinite(f)) {
                            continue;
                        }
                        if (min == null || numberDoubleValue < min.doubleValue()) {
                            min = numberValue;
                        }
                        if (max == null || numberDoubleValue > max.doubleValue()) {
                            max = numberValue;
                        }
                        sum += numberValue.doubleValue();
                        count++;
                    } else {
                        // Integer, Long and other Number types go through doubleValue with no NaN
                        // or infinity check.
                        if (min == null || numberDoubleValue < min.doubleValue()) {
                            min = numberValue;
                        }
                        if (max == null || numberDoubleValue > max.doubleValue()) {
                            max = numberValue;
                        }
                        sum += numberDoubleValue;
                        count++;
                    }
                } else if (value instanceof Date) {
                    Date dateValue = (Date) value;
                    final long timeValue = dateValue.getTime();
                    // A Date's milliseconds are boxed to Long, so date bounds come back as Long
                    // values, not Date objects.
                    if (min == null || timeValue < min.doubleValue()) {
                        min = timeValue;
                    }
                    if (max == null || timeValue > max.doubleValue()) {
                        max = timeValue;
                    }
                    sum += timeValue;
                    count++;
                }
            }
        }

        return new ColumnStatistics(min, max, sum, count);
    }
}
