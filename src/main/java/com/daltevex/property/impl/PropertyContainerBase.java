/*
 * Abstract base for PropertyContainer, holding a private list of items.
 */
package com.daltevex.property.impl;

import java.util.ArrayList;
import java.util.List;

public abstract class PropertyContainerBase {
    public PropertyContainerBase() {
    }

    private final List items = new ArrayList();
}
