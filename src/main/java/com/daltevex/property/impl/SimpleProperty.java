/*
 * Property holding one value fixed at construction, which getValue returns unchanged; listener
 * handling comes from AbstractProperty.
 */
package com.daltevex.property.impl;

import com.daltevex.property.Property;

public class SimpleProperty extends AbstractProperty implements Property {
    private Object value;

    public SimpleProperty(Object value) {
        this.value = value;
    }

    /**
     * Static factory equivalent to the constructor; null values are accepted.
     */
    public static SimpleProperty of(Object value) {
        return new SimpleProperty(value);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "SimpleProperty{" +
                ", value=" + value +
                '}';
    }
}
