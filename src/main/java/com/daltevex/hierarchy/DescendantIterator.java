package com.daltevex.hierarchy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * This is a preorder iteration of descendants that can be used with the enhanced for loop.
 */
final class DescendantIterator implements Iterator {
  /**
   * Start node, which is returned first by the iteration.
   */
  protected final Object node;
  private final Hierarchy hierarchy;
  private final Stack stack;

  public DescendantIterator(Hierarchy hierarchy, Object node) {
    this.hierarchy = hierarchy;
    this.node = node;
    List list = new ArrayList(1);
    list.add(node);
    stack = new Stack();
    // Wrapping the start node in a one-element iterator lets it be handled like any child level.
    stack.push(list.iterator());
  }

  public boolean hasNext() {
    return !stack.empty() && ((Iterator) stack.peek()).hasNext();
  }

  /**
   * Pops an exhausted level before pushing the children, so the stack never holds empty iterators.
   */
  public Object next() {
    Iterator iterator = (Iterator) stack.peek();

    Object e = iterator.next();
    Iterator children = hierarchy.getChildren(e).iterator();

    // Traverse back up tree as far as possible
    if (!iterator.hasNext()) {
      stack.pop();
    }
    // Add child iterator to top of stack
    if (children.hasNext()) {
      stack.push(children);
    }

    return e;
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }
}
