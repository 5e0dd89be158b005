package com.daltevex.order;

import java.util.Collections;

/**
 * OrderEvent describes a modification made to an order.
 */
public class OrderEvent {

  private final OrderedItems source;
  private final Iterable changedItems;

  /**
   * The changed items always form a one-element list holding the given item.
   */
  public OrderEvent(OrderedItems source, Object item) {
    this.source = source;
    changedItems = Collections.singletonList(item);
  }
}
