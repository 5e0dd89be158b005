/*
 * Scans every row of a column for its largest number, skipping nulls, non-numbers, and NaN or
 * infinite Double and Float values. Returns null when nothing qualifies, for example in an empty
 * table.
 */
package com.daltevex.data.table;

import javax.swing.table.TableModel;

final class MaxAggregator implements Aggregator {
    public Number aggregate(TableModel m, int column, AggregateCache cache) {
        Number max = null;

        for (int j = 0; j < m.getRowCount(); j++) {
            Object value = m.getValueAt(j, column);
            if (value != null && value instanceof Number) {
                Number n = (Number) value;
                // NaN fails every comparison and so is filtered out along with infinities; other
                // Number types are compared through doubleValue.
                if (n instanceof Double) {
                    double d = n.doubleValue();
                    if (!Double.isNaN(d) && !Double.isInfinite(d)) {
                        // Strict greater-than keeps the earliest of equal values, so Integer 5
                        // followed by Double 5.0 returns the Integer.
                        if (max == null || n.doubleValue() > max.doubleValue())
                            max = n;
                    }
                } else if (n instanceof Float) {
                    float f = n.floatValue();
                    if (!Float.isNaN(f) && !Float.isInfinite(f)) {
                        if (max == null || n.doubleValue() > max.doubleValue())
                            max = n;
                    }
                } else {
                    if (max == null || n.doubleValue() > max.doubleValue())
                        max = n;
                }
            }
        }

        return max;
    }
}
