package com.daltevex.order;

/**
 * VisibleOrder defines mutator methods for order where any of the internal items can be flagged visible or
 * invisible. Iterating a visible order iterates over items that are visible.
 */
public interface VisibleOrder extends OrderMover, ReadableOrder {

  /**
   * Toggles the visibility flag of an item.
   *
   * @param item    the item to modify
   * @param visible is it visible in iteration
   */
  void setVisible(Object item, boolean visible);
}
