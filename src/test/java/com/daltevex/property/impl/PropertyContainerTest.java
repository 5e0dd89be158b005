/*
 * Checks that PropertyContainer, used through PropertyFactory, returns properties holding the
 * values they were given, and that a name which is not a string fails with ClassCastException.
 */
package com.daltevex.property.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.daltevex.property.PropertyFactory;

import org.junit.jupiter.api.Test;

class PropertyContainerTest {

    @Test
    void addedPropertiesHoldTheirValues() {
        PropertyFactory factory = new PropertyContainer();
        assertEquals(3, factory.addProperty("size", 3).getValue());
        assertEquals("box", factory.addProperty("name", "box").getValue());
        assertThrows(ClassCastException.class, () -> factory.addProperty(1, "x"));
    }
}
