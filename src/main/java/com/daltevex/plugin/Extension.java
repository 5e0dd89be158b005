package com.daltevex.plugin;

/**
 * Marker interface.
 */
public interface Extension {
}
