package com.daltevex.order;

/**
 * OrderedItems is a finite iterable sequence of items.
 */
public interface OrderedItems extends Iterable {
}
