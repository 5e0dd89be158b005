package com.daltevex.order;

/**
 * ReadableOrder iterates immutably over items.
 */
public interface ReadableOrder extends OrderedItems {
}
