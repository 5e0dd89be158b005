/*
 * Stores a tree as two hash maps kept in step. One maps each parent to an ordered list of its
 * children, and the other maps each child back to its parent. The root lives only in its own
 * field, so contains reports false for it unless it was added as a child. Nodes are matched by
 * equals and hashCode, and each mutation fires its event from the base class right after the
 * change.
 */
package com.daltevex.hierarchy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultTreeHierarchy extends AbstractHierarchy implements TreeHierarchy, Cloneable {

  private final Object root;

  private final Map childrenByParent;

  private final Map parentByChild;

  public DefaultTreeHierarchy(Object rootNode) {
    this.root = rootNode;
    childrenByParent = new HashMap();
    parentByChild = new HashMap();
  }

  public Object getRoot() {
    return root;
  }

  public Object getParent(Object child) {
    return parentByChild.get(child);
  }

  public Iterable getChildren(Object node) {
    return childList(node);
  }

  public Object getChild(Object parent, int index) {
    return childList(parent).get(index);
  }

  public int getChildCount(Object node) {
    return childList(node).size();
  }

  public int getIndexOfChild(Object parent, Object child) {
    return childList(parent).indexOf(child);
  }

  public boolean contains(Object node) {
    return parentByChild.containsKey(node);
  }

  /**
   * Returns the stored list itself, not a copy, or the shared immutable empty list for a node with
   * no children; every read method goes through here.
   */
  public List childList(Object node) {
    List list;
    if (childrenByParent.containsKey(node)) {
      list = (List) childrenByParent.get(node);
    } else {
      list = Collections.EMPTY_LIST;
    }
    return list;
  }

  private Object insertChild(Object parent, Object child, boolean isAdjusting) {
    // The guard rejects a child that already has children of its own. The child is appended, so
    // its event index is the old size, e.g. 2 for a parent that had two children.
    if (!childrenByParent.containsKey(child)) {
      List list;
      if (!childrenByParent.containsKey(parent)) {
        list = new ArrayList();
        childrenByParent.put(parent, list);
      } else {
        list = (List) childrenByParent.get(parent);
      }
      list.add(child);
      parentByChild.put(child, parent);
      fireInserted(child, parent, list.size() - 1, isAdjusting);
    } else {
      throw new IllegalArgumentException("Child "+ child +" already exists");
    }
    return child;
  }

  public Object addChild(Object parent, Object child) {
    return insertChild(parent, child, false);
  }

  public void insertChildAt(Object parent, int index, Object child) {
    // The assert runs only when assertions are enabled. list.add throws IndexOutOfBoundsException
    // for an index below 0 or above the current child count.
    assert !contains(child): "Child already exist "+ child;
    if (!childrenByParent.containsKey(child)) {
      List list;
      if (!childrenByParent.containsKey(parent)) {
        list = new ArrayList();
        childrenByParent.put(parent, list);
      } else {
        list = (List) childrenByParent.get(parent);
      }
      list.add(index, child);
      parentByChild.put(child, parent);
      fireInserted(child, parent, index, false);
    } else {
      throw new IllegalArgumentException("Child "+ child +" already exists");
    }
  }

  /**
   * Both maps are emptied but the root is kept, and a single structure change is reported instead
   * of one removal per node.
   */
  public void clear() {
    childrenByParent.clear();
    parentByChild.clear();
    fireStructureChanged();
  }

  public void removeChild(Object parent, Object child) {
    detachChild(parent, child, false);
  }

  private void detachChild(Object parent, Object child, boolean isAdjusting) {
    // Only a child with no children of its own can be removed. The index is read before removal so
    // the event reports the old position, and an emptied list is dropped from the map.
    if (!childrenByParent.containsKey(child)) {
      if (parentByChild.containsKey(child)) {
        parentByChild.remove(child);
      }
      int index = getIndexOfChild(parent, child);
      List list = (List) childrenByParent.get(parent);
      list.remove(child);
      if (list.isEmpty()) {
        childrenByParent.remove(parent);
      }
      fireRemoved(child, parent, index, isAdjusting);
    } else {
      throw new IllegalArgumentException("Child "+ child +" contains children");
    }
  }

  /**
   * The child's own children stay keyed under it, so the whole subtree moves. The removal is fired
   * as adjusting and the insertion is not, which marks the pair as one move. Within the same
   * parent, newIndex counts positions after the child has been taken out.
   */
  public void moveChild(Object parent, Object newParent, int newIndex, Object child) {
    if (parentByChild.containsKey(child)) {
      parentByChild.remove(child);
    }
    int index = getIndexOfChild(parent, child);
    List list = (List) childrenByParent.get(parent);
    list.remove(child);
    if (list.isEmpty()) {
      childrenByParent.remove(parent);
    }
    fireRemoved(child, parent, index, true);

    List newList;
    if (!childrenByParent.containsKey(newParent)) {
      newList = new ArrayList();
      childrenByParent.put(newParent, newList);
    } else {
      newList = (List) childrenByParent.get(newParent);
    }
    // Clamps to 0 to the size, so a new index equal to the size appends; an empty parent always
    // gets index 0.
    int clampedIndex = Math.max(0, Math.min(newIndex, newList.size()));
    newList.add(clampedIndex, child);
    parentByChild.put(child, newParent);
    fireInserted(child, newParent, clampedIndex, false);
  }
}
