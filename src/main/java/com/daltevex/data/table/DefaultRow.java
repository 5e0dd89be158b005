/*
 * Value handle for one row index of a table model: two instances are equal when they share model
 * and index, and rows of one model sort by index.
 */
package com.daltevex.data.table;

import javax.swing.table.TableModel;

public class DefaultRow implements Row {
    private final TableModel model;
    private final int row;

    /**
     * Protected, so code outside the package and subclasses gets rows from DefaultRowFactory or
     * Rows.
     */
    protected DefaultRow(TableModel model, int row) {
        this.model = model;
        this.row = row;
    }

    public int getRow() {
        return row;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final DefaultRow row1 = (DefaultRow) o;

        assert model.equals(row1.model) : model + " != " + row1.model;

        if (row != row1.row) return false;
        if (model != null ? !model.equals(row1.model) : row1.model != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = model != null ? model.hashCode() : 0;
        result = 31 * result + row;
        return result;
    }

    /**
     * Same model orders by index; different models compare the two rows' hashes.
     */
    public int compareTo(Object o) {
        final DefaultRow row1 = (DefaultRow) o;

        // A null model compares by index alone; rows 3 and 5 of one model give -1. Rows of
        // different models fall back to hash order, which is stable but unrelated to position.
        if (model == null || model.equals(row1.model)) {
            return row < row1.row ? -1 : row == row1.row ? 0 : 1;
        } else {
            return hashCode() < row1.hashCode() ? -1 : hashCode() == row1.hashCode() ? 0 : 1;
        }
    }

    @Override
    public String toString() {
        return "Row{" +
                "tableModel=" + model +
                ", row=" + row +
                '}';
    }
}
