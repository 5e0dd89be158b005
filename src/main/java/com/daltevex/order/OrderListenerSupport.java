/*
 * Holds the order listeners in a copy-on-write list and calls each of them in turn on order or
 * visibility changes.
 */
package com.daltevex.order;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Abstract implementation of order listeners management.
 */
public abstract class OrderListenerSupport implements OrderedItems {

  private final List listeners = new CopyOnWriteArrayList();

  /**
   * Adds a listener that is told of order and visibility changes.
   */
  public void addListener(final OrderListener l) {
    synchronized (listeners) {
      listeners.add(l);
    }
  }

  /**
   * Iterates a snapshot, so a listener added during delivery misses the current event. An
   * exception from one listener stops delivery to the ones after it.
   */
  protected void fireOrderChanged(final OrderEvent e) {
    for (final Object listener : listeners) {
      final OrderListener orderListener = (OrderListener) listener;
      orderListener.onOrderChanged(e);
    }
  }

  protected void fireVisibilityChanged(final OrderEvent e) {
    for (final Object listener : listeners) {
      final OrderListener orderListener = (OrderListener) listener;
      orderListener.onVisibilityChanged(e);
    }
  }

}
