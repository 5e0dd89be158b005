/*
 * Scans every row of a column for its smallest number, ignoring nulls, non-numbers, and NaN or
 * infinite Double and Float values. Returns null if no row qualifies, for example in an empty
 * table.
 */
package com.daltevex.data.table;

import javax.swing.table.TableModel;

final class MinAggregator implements Aggregator {
    public Number aggregate(TableModel m, int column, AggregateCache cache) {
        Number min = null;

        for (int j = 0; j < m.getRowCount(); j++) {
            Object value = m.getValueAt(j, column);
            if (value != null && value instanceof Number) {
                Number n = (Number) value;
                // Once NaN became the minimum, no later value would compare below it, so it is
                // excluded along with infinities; other types are compared as doubles.
                if (n instanceof Double) {
                    double d = n.doubleValue();
                    if (!Double.isNaN(d) && !Double.isInfinite(d)) {
                        // Strict less-than keeps the first of equal values, so Integer -1 followed
                        // by Double -1.0 returns the Integer.
                        if (min == null || n.doubleValue() < min.doubleValue())
                            min = n;
                    }
                } else if (n instanceof Float) {
                    float f = n.floatValue();
                    if (!Float.isNaN(f) && !Float.isInfinite(f)) {
                        if (min == null || n.doubleValue() < min.doubleValue())
                            min = n;
                    }
                } else {
                    if (min == null || n.doubleValue() < min.doubleValue())
                        min = n;
                }
            }
        }

        return min;
    }
}
