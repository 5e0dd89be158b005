/*
 * Package-private class with only a no-argument constructor.
 */
package com.daltevex.property.impl;

class PropertyPlaceholder {
    PropertyPlaceholder() {
    }
}
