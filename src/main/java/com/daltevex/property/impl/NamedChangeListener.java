/*
 * Change listener that records the owning container and the property key it was created for.
 */
package com.daltevex.property.impl;

import com.daltevex.property.ChangeListener;

class NamedChangeListener implements ChangeListener {
    private final String name;
    final PropertyContainer container;

    NamedChangeListener(PropertyContainer container, String name) {
        this.container = container;
        this.name = name;
    }
}
