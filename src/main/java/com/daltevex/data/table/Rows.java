/*
 * Static entry point for Row objects: a factory registered for the model takes precedence,
 * otherwise DefaultRowFactory builds the row.
 */
package com.daltevex.data.table;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableModel;

public class Rows {
    private static RowFactory defaultFactory = new DefaultRowFactory();
    /**
     * Looked up by the model's equals and hashCode.
     */
    private static Map<TableModel, RowFactory> factories = new HashMap<TableModel, RowFactory>();

    public static Row getRow(TableModel model, int row) {
        if (factories.containsKey(model)) {
            return factories.get(model).create(model, row);
        }
        return defaultFactory.create(model, row);
    }
}
