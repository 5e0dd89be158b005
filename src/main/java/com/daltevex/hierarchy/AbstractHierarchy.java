/*
 * Provides the sibling lookup, root-path and listener-notification logic shared by hierarchy
 * implementations, built only on getRoot, getParent, getChild, getChildCount and getIndexOfChild.
 * Sibling lookups find a child's index under its parent and step one position. Root paths climb
 * getParent recursively until the root is reached by identity. Each fire call builds one event and
 * hands it to every registered listener in the order they were added.
 */
package com.daltevex.hierarchy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractHierarchy implements Hierarchy {

  /**
   * List of listeners to hierarchy change events
   */
  private transient List listeners;

  private boolean eventsEnabled = true;

  /**
   * Adds a listener.
   *
   * @param l
   */
  public void addHierarchyListener(HierarchyListener l) {
    if (listeners == null) {
      // The list is created on first registration, so the fire methods do nothing while no
      // listener exists. The copy-on-write list lets a listener add listeners during delivery
      // without breaking the iteration in progress.
      listeners = new CopyOnWriteArrayList();
    }
    listeners.add(l);
  }

  /**
   * Here node is the parent and sibling is one of its children; a null parent returns null before
   * getNextSibling's checks run.
   */
  public Object nextSiblingOrNull(Object node, Object sibling) {
    return node == null ? null : getNextSibling(node, sibling);
  }

  public Object previousSiblingOrNull(Object node, Object sibling) {
    return node == null ? null : getPreviousSibling(node, sibling);
  }

  public Object getNextSibling(Object node, Object sibling) {
    if (sibling == null) {
      throw new IllegalArgumentException("argument is null");
    }
    int index = getIndexOfChild(node, sibling);
    if (index == -1) {
      throw new IllegalArgumentException("node is not a child");
    }
    if (index < getChildCount(node) - 1) {
      return getChild(node, index + 1);
    } else {
      return null;
    }
  }

  public Object getPreviousSibling(Object node, Object sibling) {
    if (sibling == null) {
      throw new IllegalArgumentException("argument is null");
    }
    int index = getIndexOfChild(node, sibling);
    if (index == -1) {
      throw new IllegalArgumentException("argument is not a child");
    }
    if (index > 0) {
      return getChild(node, index - 1);
    } else {
      return null;
    }
  }

  /**
   * Returns the path from the root down to node, as built by buildPath, copied into a new list; a
   * null node gives null.
   */
  public List getChildList(Object node) {
    Object[] objects = buildPath(node, 0);
    if (objects != null) {
      List list = new ArrayList(objects.length);
      for (int i = 0; i < objects.length; i++) {
        list.add(objects[i]);
      }
      return list;
    }
    return null;
  }

  protected void fireInserted(Object modelNode, Object modelParent, int modelIndex, boolean isAdjusting) {
    if (listeners != null && eventsEnabled) {
      HierarchyEvent event = new HierarchyEvent(this, HierarchyEventType.Inserted, modelNode, modelParent, modelIndex, isAdjusting);
      for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
        HierarchyListener hierarchyListener = (HierarchyListener) iterator.next();
        hierarchyListener.onInserted(event);
      }
    }
  }

  public void fireChanged(Object node, Object parentNode, int index, boolean isAdjusting) {
    if (listeners != null && eventsEnabled) {
      HierarchyEvent event = new HierarchyEvent(this, HierarchyEventType.Changed, node, parentNode, index, isAdjusting);
      for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
        HierarchyListener hierarchyListener = (HierarchyListener) iterator.next();
        hierarchyListener.onChanged(event);
      }
    }
  }

  protected void fireRemoved(Object node, Object parentNode, int index, boolean isAdjusting) {
    if (listeners != null && eventsEnabled) {
      HierarchyEvent event = new HierarchyEvent(this, HierarchyEventType.Removed, node, parentNode, index, isAdjusting);
      for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
        HierarchyListener hierarchyListener = (HierarchyListener) iterator.next();
        hierarchyListener.onRemoved(event);
      }
    }
  }

  protected void fireStructureChanged() {
    if (listeners != null && eventsEnabled) {
      // Structure events carry a null child, a null parent and index -1, because they report no
      // single node.
      HierarchyEvent event = new HierarchyEvent(this, HierarchyEventType.StructureChanged, null, null, -1, false);
      for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
        HierarchyListener hierarchyListener = (HierarchyListener) iterator.next();
        hierarchyListener.onStructureChanged(event);
      }
    }
  }

  /**
   * Returns a preorder enumeration of the descendents of this node included this node.
   */
  public Iterable descendantsOf(Object node) {
    // Each call builds a new lazy view; the walk starts only when iterator() is called, and node
    // itself comes first.
    return new DescendantIterable(this, node);
  }

  /**
   * Returns a preorder enumeration of all descendents including the root node.
   */
  public Iterable allDescendants() {
    return descendantsOf(getRoot());
  }

  public Object[] getPathToRoot(Object modelNode) {
    return buildPath(modelNode, 0);
  }

  /**
   * Recursively climbs from modelNode to the root, with depth counting the nodes seen so far. The
   * root allocates the array, and each frame fills slot length - depth on return. Example: root R,
   * child A and grandchild B give depths 1, 2 and 3, an array of length 3, and R, A and B in slots
   * 0, 1 and 2.
   */
  protected Object[] buildPath(Object modelNode, int depth) {
    if (modelNode == null) {
      // A null start gives null. A null parent reached before the root yields an array holding
      // only the nodes climbed so far.
      return depth == 0 ? null : new Object[depth];
    } else {
      depth++;
      Object[] path;
      if (modelNode == getRoot()) {
        path = new Object[depth];
      } else {
        Object parent = getParent(modelNode);
        path = buildPath(parent, depth);
      }
      path[path.length - depth] = modelNode;
      return path;
    }
  }

  public String toString() {
    int s = 0;
    if (listeners != null) {
      s = listeners.size();
    }

    return getClass().getName() + "[listeners=" + s + "]";
  }
}
