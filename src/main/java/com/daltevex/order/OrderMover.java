package com.daltevex.order;

/**
 * Defines basic re-ordering operations on an order.
 */
public interface OrderMover {

  /**
   * Moves an item one position down in the order, swapping it with the item that follows it.
   *
   * @param item      the item to move
   * @param recursive whether the move applies recursively
   */
  void moveDown(Object item, boolean recursive);

}
