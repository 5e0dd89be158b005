/*
 * Comparable handle on a table row that exposes the row index it stands for.
 */
package com.daltevex.data.table;

public interface Row extends Comparable<Object> {
    int getRow();
}
