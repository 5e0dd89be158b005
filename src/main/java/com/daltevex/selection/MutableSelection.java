/*
 * Selection that callers can change: clear, replace, add, remove or swap in whole sets of values.
 */
package com.daltevex.selection;

public interface MutableSelection extends Selection {
    void clear();

    void select(Object value);

    void setSelected(Object value, boolean add);

    void setSelected(Iterable values, boolean add);

    void toggleAll(Object... ids);

    void setSelection(Iterable values);
}
