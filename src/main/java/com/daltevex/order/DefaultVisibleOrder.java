/*
 * Keeps every item in one master order and a second list of the visible items, kept in the same
 * relative order as the master. Iteration, indexOf and isVisible read the visible list. Moves and
 * visibility changes edit the lists and then notify listeners through the inherited fire methods.
 * Because both lists are copy-on-write, an iterator sees a snapshot and is not disturbed by later
 * edits.
 */
package com.daltevex.order;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An order of a finite set of items where any particular item may be visible
 * or invisible. Iteration goes through visible items only.
 */
public class DefaultVisibleOrder extends OrderListenerSupport implements VisibleOrder {


  /**
   * The full order, hidden items included. It is used to find where a re-shown item belongs.
   */
  private final List allItems = new CopyOnWriteArrayList();
  private final List visibleItems = new CopyOnWriteArrayList();

  /**
   * The null check runs only when assertions are enabled. Every item starts out visible.
   */
  public DefaultVisibleOrder(final Object... items) {
    for (Object item : items) {
      assert item != null;
      allItems.add(item);
      visibleItems.add(item);
    }
  }

  /**
   * Returns the position among visible items, so a hidden or unknown item gives -1.
   */
  public int indexOf(final Object item) {
    return visibleItems.indexOf(item);
  }

  public Iterator iterator() {
    return visibleItems.iterator();
  }

  public void moveDown(final Object item, final boolean recursive) {
    if (!visibleItems.contains(item)) return;
    int visibleIndex = indexOf(item);
    // The last visible item has nothing below it to swap with, so it stays put.
    if (visibleIndex >= visibleItems.size() - 1) return;
    // Checked only after the no-op cases, so a hidden or last item with recursive set returns
    // without throwing.
    if (recursive) throw new UnsupportedOperationException();
    // Both lists swap the item with the next visible item, so hidden items keep their places. For
    // example, with A, B, C and B hidden, moving A down gives C, B, A in all and C, A in visible.
    int index = allItems.indexOf(item);
    swap(allItems, allItems.indexOf(visibleItems.get(visibleIndex + 1)), index);
    swap(visibleItems, visibleIndex + 1, visibleIndex);
    // Listeners receive a null event for reordering, unlike visibility changes.
    fireOrderChanged(null);
  }

  public void setVisible(final Object item, final boolean visible) {
    if (visible) {
      if (visibleItems.contains(item)) return;
      // Puts the item back right after the nearest earlier visible item in the master order,
      // keeping both orders consistent. With all A,B,C,D and visible B,D, showing C inserts it
      // after B, giving B,C,D.
      final Object precedes = findPreviousVisible(item);
      if (precedes != null) {
        visibleItems.add(visibleItems.indexOf(precedes) + 1, item);
      } else {
        visibleItems.add(0, item);
      }
      fireVisibilityChanged(new OrderEvent(this, item));
    } else {
      if (!visibleItems.contains(item)) return;
      visibleItems.remove(item);
      fireVisibilityChanged(new OrderEvent(this, item));
    }
  }

  public boolean isVisible(final Object item) {
    return visibleItems.contains(item);
  }

  /**
   * Walks the master order backwards from the item and returns the first visible one, or null if
   * none precede it.
   */
  private Object findPreviousVisible(final Object item) {
    final int index = allItems.indexOf(item);
    for (int i = index - 1; i >= 0; i--) {
      final Object candidate = allItems.get(i);
      if (isVisible(candidate)) return candidate;
    }
    return null;
  }

  private void swap(final List list, int pos1, int pos2) {
    Object lower = list.get(pos1);
    list.set(pos1, list.get(pos2));
    list.set(pos2, lower);
  }

  @Override
  public String toString() {
    String visible = "";
    boolean first = true;
    for (Object item : visibleItems) {
      if (!first) {
        visible += ",";
      } else {
        first = false;
      }
      visible += item.toString();
    }

    String all = "";
    first = true;
    for (Object item : allItems) {
      if (!first) {
        all += ",";
      } else {
        first = false;
      }
      all += item.toString();
    }
    return "DefaultVisibleOrder{" +
           "visible=" + visible +
           ",all=" + all +
           '}';
  }


  /**
   * Traces to all C,A,B,D: moving B down gives A,C,B,D, then moving A gives C,A,B,D. Hiding and
   * re-showing A puts it back after C.
   */
  public static void main(String[] args) {
    DefaultVisibleOrder order = new DefaultVisibleOrder("A", "B", "C", "D");
    System.out.println(order);
    order.moveDown("B", false);
    System.out.println(order + ": Moving down B");
    order.moveDown("A", false);
    System.out.println(order + ": Moving down A");
    order.setVisible("A", false);
    System.out.println(order + ": Hiding A");
    order.setVisible("A", true);
    System.out.println(order + ": Making A visible");
  }

}
