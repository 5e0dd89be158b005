/*
 * Default RowFactory, which builds a new DefaultRow on each call with no reuse.
 */
package com.daltevex.data.table;

import javax.swing.table.TableModel;

public class DefaultRowFactory implements RowFactory {
    public DefaultRow create(TableModel model, int row) {
        return new DefaultRow(model, row);
    }
}
