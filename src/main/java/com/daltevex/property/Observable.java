/*
 * Contract for a value holder that exposes its current value and accepts change listeners.
 */
package com.daltevex.property;

public interface Observable {
    Object getValue();
    void addListener(ChangeListener changeListener);
}
