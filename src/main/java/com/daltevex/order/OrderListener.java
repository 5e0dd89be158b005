package com.daltevex.order;

/**
 * Notifies of an order change.
 */
public interface OrderListener {

  /**
   * Notifies of an order change.
   *
   * @param e Describes what happened
   */
  void onOrderChanged(OrderEvent e);

  /**
   * Notifies of a change in the visibility of an item.
   *
   * @param e Describes what happened
   */
  void onVisibilityChanged(OrderEvent e);
}
