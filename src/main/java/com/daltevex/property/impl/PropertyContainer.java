/*
 * Stores properties by string key. Each added value is wrapped in a SimpleProperty and registered
 * with a NamedChangeListener that carries this container and the key. The property and its
 * listener are kept in parallel maps under that key.
 */
package com.daltevex.property.impl;

import com.daltevex.property.Property;
import com.daltevex.property.PropertyFactory;

import java.util.HashMap;
import java.util.Map;

public class PropertyContainer extends PropertyContainerBase implements PropertyFactory {
    private final Map properties = new HashMap();
    private final Map listeners = new HashMap();

    public PropertyContainer() {

    }

    public Property addProperty(String key, Object value) {
        // The duplicate-key check runs only with assertions enabled; otherwise a repeated key
        // replaces both the property and its listener.
        assert !properties.containsKey(key) : "Property " + key + " already exists";
        Property property = SimpleProperty.of(value);
        properties.put(key, property);
        NamedChangeListener listener = new NamedChangeListener(this, key);
        property.addListener(listener);
        listeners.put(key, listener);

        return property;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property addProperty(Object key, Object value) {
        // Non-String keys fail here with ClassCastException.
        return addProperty((String) key, value);
    }
}
