/*
 * Contract for creating a property from a key and an initial value.
 */
package com.daltevex.property;

public interface PropertyFactory {
    Property addProperty(Object key, Object value);
}
