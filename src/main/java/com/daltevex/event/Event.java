/*
 * Marker type for everything passed to listeners; it declares no methods.
 */
package com.daltevex.event;

public interface Event {
}
