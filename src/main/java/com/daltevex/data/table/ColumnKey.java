/*
 * Identifies a table column by model and index, with an optional display name. Equality and
 * hashing ignore the name, so a named copy made with the first constructor matches the same map
 * entries as the plain key.
 */
package com.daltevex.data.table;

import javax.swing.table.TableModel;

public class ColumnKey {
    private final TableModel model;
    private final int column;
    private final String name;

    public ColumnKey(ColumnKey column, String name) {
        this.model = column.getModel();
        this.column = column.getColumn();
        this.name = name;
    }

    public ColumnKey(TableModel model, int column) {
        this.model = model;
        this.column = column;
        this.name = null;
    }

    public String getName() {
        // Without an explicit name, the model's own header is used, such as C for index 2 in a
        // BaseTableModel.
        return name != null ? name : getModel().getColumnName(getColumn());
    }

    public Object getValue(int row) {
        return model.getValueAt(row, column);
    }

    public TableModel getModel() {
        return model;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ColumnKey column = (ColumnKey) o;

        // With assertions on, keys from different models are rejected as a usage error instead of
        // being reported unequal.
        assert model.equals(column.model) : model + " != " + column.model;

        if (this.column != column.column) return false;
        if (model != null ? !model.equals(column.model) : column.model != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = model != null ? model.hashCode() : 0;
        result = 31 * result + column;
        return result;
    }

    @Override
    public String toString() {
        return "Column{" +
                "tableModel=" + model +
                ", column=" + column +
                '}';
    }
}
