package com.daltevex.hierarchy;

import java.io.Serializable;

public interface Hierarchy extends Serializable {

  /**
   * Return the root node
   */
  Object getRoot();

  /**
   * Return the parent node.
   */
  Object getParent(Object node);

  /**
   * Returns the children of the specified node.
   */
  Iterable getChildren(Object node);

  /**
   * Index ranges from 0 to getChildCount minus one.
   */
  Object getChild(Object node, int index);

  int getChildCount(Object node);

  /**
   * Returns -1 when the node is not a child, which AbstractHierarchy turns into an
   * IllegalArgumentException.
   */
  int getIndexOfChild(Object node, Object child);

  void addHierarchyListener(HierarchyListener hierarchyListener);
}
