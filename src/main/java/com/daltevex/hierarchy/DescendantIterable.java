/*
 * Each iterator() call starts a fresh preorder walk from node, so the view can be iterated
 * repeatedly.
 */
package com.daltevex.hierarchy;

import java.util.Iterator;

class DescendantIterable implements Iterable {
  final Object node;
  final AbstractHierarchy hierarchy;

  DescendantIterable(AbstractHierarchy hierarchy, Object node) {
    this.hierarchy = hierarchy;
    this.node = node;
  }

  public Iterator iterator() {
    return new DescendantIterator(hierarchy, node);
  }
}
