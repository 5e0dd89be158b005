/*
 * Observable subtype with no extra members; it is the type that PropertyFactory returns.
 */
package com.daltevex.property;

public interface Property extends Observable {
}
