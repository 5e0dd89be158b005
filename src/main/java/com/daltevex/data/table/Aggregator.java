/*
 * Reduces one table-model column to a single number; AggregateCache calls it on a miss.
 */
package com.daltevex.data.table;

import javax.swing.table.TableModel;

interface Aggregator {
    Number aggregate(TableModel tableModel, int column, AggregateCache cache);
}
