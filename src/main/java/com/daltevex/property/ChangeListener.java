/*
 * Marker type with no methods, passed to Observable.addListener to register interest in changes.
 */
package com.daltevex.property;

public interface ChangeListener {
}
