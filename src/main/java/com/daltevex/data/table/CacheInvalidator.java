/*
 * Listener that drops stale AggregateCache entries whenever its table model reports a change.
 */
package com.daltevex.data.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

class CacheInvalidator implements TableModelListener {
    final TableModel model;
    final AggregateCache owner;

    CacheInvalidator(AggregateCache owner, TableModel model) {
        this.owner = owner;
        this.model = model;
    }

    public void tableChanged(TableModelEvent e) {
        // A single column clears only that column's entries, while ALL_COLUMNS (-1) clears all of
        // them. A fresh key finds the entry because ColumnKey equality uses only the model and the
        // index.
        if (e.getColumn() >= 0) {
            owner.cache.remove(new ColumnKey(model, e.getColumn()));
        } else {
            owner.cache.clear();
        }
    }
}
