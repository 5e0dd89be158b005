package com.daltevex.transform;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base class managing the listeners of a transform.
 */
public abstract class TransformSupport implements ResizableTransform {

  private final List listeners;

  protected TransformSupport() {
    // Copy-on-write lets fireChanged iterate while listeners are added.
    listeners = new CopyOnWriteArrayList();
  }

  /**
   * Adds a listener that receives events if transform changes.
   */
  public void addListener(final TransformListener l) {
    synchronized (listeners) {
      listeners.add(l);
    }
  }

  /**
   * Notifies registered listeners of a change in screen transform.
   */
  protected void fireChanged(final TransformEvent e) {
    // Listeners run in the order they were added, on the caller's thread.
    for (Object listener : listeners) {
      final TransformListener l = (TransformListener) listener;
      l.transformChanged(e);
    }
  }
}
