/*
 * Builds the Row object that represents one row index of a given model.
 */
package com.daltevex.data.table;

import javax.swing.table.TableModel;

public interface RowFactory {
    Row create(TableModel model, int row);
}
