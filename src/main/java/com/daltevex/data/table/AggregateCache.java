/*
 * Memoizes column aggregates such as minimum and maximum of a table model, per column and per
 * aggregator. A miss runs the aggregator and stores its result, and the listener added in the
 * constructor evicts one column or everything when the model changes.
 */
package com.daltevex.data.table;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * Cache for column aggregates, cleared for a column (or entirely) whenever the table model reports a change.
 */
public class AggregateCache {
    /**
     * Minimum aggregate
     */
    public static final Aggregator MIN = new MinAggregator();

    /**
     * Maximum aggregate
     */
    public static final Aggregator MAX = new MaxAggregator();

    /**
     * Maps column, then aggregator, to its result; CacheInvalidator removes entries from it
     * directly.
     */
    final Map<ColumnKey, Map<Aggregator, Number>> cache;
    private final TableModel model;

    public AggregateCache(TableModel model) {
        this.model = model;
        this.cache = new HashMap<ColumnKey, Map<Aggregator, Number>>();
        model.addTableModelListener(new CacheInvalidator(this, model));
    }

    public Number getAggregate(ColumnKey column, Aggregator aggregator) {
        if (cache.containsKey(column)) {
            final Map<Aggregator, Number> aMap = cache.get(column);
            // Using containsKey rather than a null check means a null aggregate is also served
            // from the cache.
            if (aMap.containsKey(aggregator)) {
                return aMap.get(aggregator);
            }
        }

        final Number result = aggregator.aggregate(model, column.getColumn(), this);

        final Map<Aggregator, Number> aMap;
        if (cache.containsKey(column)) {
            aMap = cache.get(column);
        } else {
            aMap = new HashMap<Aggregator, Number>();
            cache.put(column, aMap);
        }
        aMap.put(aggregator, result);

        return result;
    }
}
