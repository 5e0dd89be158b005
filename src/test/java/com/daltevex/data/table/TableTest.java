/*
 * Tests column aggregates, spreadsheet-style column names, column keys and row objects over a
 * small array-backed table model. AggregateCache keeps each computed minimum or maximum until the
 * model fires an event that covers that column. The tests change the array directly to show that a
 * change with no event stays unseen until such an event arrives.
 */
package com.daltevex.data.table;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.swing.event.TableModelEvent;

import org.junit.jupiter.api.Test;

class TableTest {

    /**
     * The row array is left open so a test can change a cell without firing any event.
     */
    static class Table extends BaseTableModel {
        final Object[][] rows;

        Table(Object[]... rows) {
            this.rows = rows;
        }

        public int getRowCount() {
            return rows.length;
        }

        public int getColumnCount() {
            // The column count comes from the first row, so this table needs at least one row.
            return rows[0].length;
        }

        public Object getValueAt(int row, int column) {
            return rows[row][column];
        }

        void set(int row, int column, Object value) {
            rows[row][column] = value;
            // The event names one row and one column, which lets the cache drop only that column's
            // aggregates.
            fireTableChanged(new TableModelEvent(this, row, row, column));
        }
    }

    @Test
    void aggregatesAreCachedUntilTheirColumnChanges() {
        Table table = new Table(new Object[] {3, "x"}, new Object[] {1, 2.5}, new Object[] {2, null});
        AggregateCache cache = new AggregateCache(table);
        ColumnKey first = new ColumnKey(table, 0);
        ColumnKey second = new ColumnKey(table, 1);
        assertEquals(1, cache.getAggregate(first, AggregateCache.MIN));
        assertEquals(3, cache.getAggregate(first, AggregateCache.MAX));
        assertEquals(2.5, cache.getAggregate(second, AggregateCache.MAX));

        // Changed with no event, so column 0's cached minimum of 1 must survive.
        table.rows[0][0] = 0;
        // This event covers column 1 only: column 0 keeps its old minimum 1 though row 0 now holds
        // 0, while column 1's maximum is recomputed as 7.0.
        table.set(1, 1, 7.0);
        assertEquals(1, cache.getAggregate(first, AggregateCache.MIN));
        assertEquals(7.0, cache.getAggregate(second, AggregateCache.MAX));
        // Now column 0 is announced, so both its aggregates are recomputed from 0, 5 and 2:
        // minimum 0, maximum 5.
        table.set(2, 0, 5);
        assertEquals(0, cache.getAggregate(first, AggregateCache.MIN));
        assertEquals(5, cache.getAggregate(first, AggregateCache.MAX));

        table.rows[0][0] = -1;
        // A whole-table data change clears every cached aggregate, so the hidden −1 is now seen.
        table.fireTableDataChanged();
        assertEquals(-1, cache.getAggregate(first, AggregateCache.MIN));
    }

    @Test
    void aggregatesLeaveOutNaNAndInfinities() {
        // Column 0 keeps only 3.0 and 2f once NaN and both infinities are dropped; column 1 keeps
        // nothing, as its other cells are a string and null.
        Table table = new Table(new Object[] {Double.NaN, Double.NaN}, new Object[] {Double.POSITIVE_INFINITY, Float.NaN},
                new Object[] {3.0, Float.NEGATIVE_INFINITY}, new Object[] {2f, "x"}, new Object[] {Double.NEGATIVE_INFINITY, null});
        AggregateCache cache = new AggregateCache(table);
        // The minimum is the Float cell itself, not a value turned into a double, or this equality
        // would fail.
        assertEquals(2f, cache.getAggregate(new ColumnKey(table, 0), AggregateCache.MIN));
        assertEquals(3.0, cache.getAggregate(new ColumnKey(table, 0), AggregateCache.MAX));
        // With no usable value the aggregate is null rather than some default number.
        assertNull(cache.getAggregate(new ColumnKey(table, 1), AggregateCache.MIN));
        assertNull(cache.getAggregate(new ColumnKey(table, 1), AggregateCache.MAX));
    }

    @Test
    void columnsAreNamedLikeASpreadsheetAndKeyedByModelAndIndex() {
        Table table = new Table(new Object[] {1});
        // Letters count in base 26 with no zero digit: 25 is Z, and 26 rolls over to AA.
        assertEquals(List.of("A", "Z", "AA", "AB"), List.of(table.getColumnName(0), table.getColumnName(25), table.getColumnName(26), table.getColumnName(27)));
        ColumnKey key = new ColumnKey(table, 27);
        // Naming a key changes getName but not equality or hash, which rest on the model and the
        // index.
        ColumnKey named = new ColumnKey(key, "Size");
        assertEquals("AB", key.getName());
        assertEquals("Size", named.getName());
        assertEquals(key, named);
        assertEquals(key.hashCode(), named.hashCode());
        assertNotEquals(key, new ColumnKey(table, 26));
    }

    @Test
    void rowsAreEqualAndOrderedByIndex() {
        Table table = new Table(new Object[] {1}, new Object[] {2}, new Object[] {3});
        // Two calls for the same index give equal rows with equal hashes; the test does not rely
        // on them being one object.
        assertEquals(Rows.getRow(table, 1), Rows.getRow(table, 1));
        assertEquals(Rows.getRow(table, 1).hashCode(), Rows.getRow(table, 1).hashCode());
        assertNotEquals(Rows.getRow(table, 1), Rows.getRow(table, 2));
        // Rows of one model order by their index.
        assertTrue(Rows.getRow(table, 1).compareTo(Rows.getRow(table, 2)) < 0);
        assertTrue(Rows.getRow(table, 2).compareTo(Rows.getRow(table, 0)) > 0);
        assertEquals(2, Rows.getRow(table, 2).getRow());
    }
}
