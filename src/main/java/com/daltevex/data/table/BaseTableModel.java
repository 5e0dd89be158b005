/*
 * Base for read-only table models: it names columns like a spreadsheet, reports Object for every
 * column, refuses edits, ignores writes and notifies listeners in registration order. Subclasses
 * supply the row count, column count and values.
 */
package com.daltevex.data.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public abstract class BaseTableModel implements TableModel {
    protected List<TableModelListener> listeners = new ArrayList<TableModelListener>();

    public String getColumnName(int column) {
        String result = "";
        // Bijective base 26: each pass prepends a letter, and the extra -1 moves to the next
        // place. Index 27 gives B, then 0 gives A, so the name is AB; 26 gives AA, and a negative
        // index gives an empty string.
        for (int i = column; i >= 0; i = i / 26 - 1) {
            result = (char) (i % 26 + 'A') + result;
        }
        return result;
    }

    public Class getColumnClass(int columnIndex) {
        return Object.class;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public void setValueAt(Object value, int rowIndex, int columnIndex) {
    }

    public void addTableModelListener(TableModelListener listener) {
        listeners.add(listener);
    }

    public void removeTableModelListener(TableModelListener listener) {
        listeners.remove(listener);
    }

    protected void fireTableDataChanged() {
        fireTableChanged(new TableModelEvent(this));
    }

    protected void fireTableStructureChanged() {
        fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
    }

    protected void fireTableRowsUpdated(int firstRow, int lastRow) {
        // Covers every column, so an AggregateCache on this model is cleared entirely.
        fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
    }

    public void fireTableChanged(TableModelEvent e) {
        for (TableModelListener listener : listeners) {
            listener.tableChanged(e);
        }
    }
}
