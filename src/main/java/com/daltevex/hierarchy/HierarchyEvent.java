package com.daltevex.hierarchy;

public class HierarchyEvent {

  private final Hierarchy hierarchy;

  private final HierarchyEventType type;

  /**
   * Node the event concerns; null for structure changes.
   */
  private final Object child;

  private final Object parent;

  /**
   * Position in the parent at the time of the change; -1 for structure changes.
   */
  private final int index;

  /**
   * True when the event is one step of a compound change, such as the removal half of a move.
   */
  private final boolean adjusting;

  public HierarchyEvent(Hierarchy hierarchy, HierarchyEventType type, Object node, Object parentNode, int index, boolean isAdjusting) {
    this.hierarchy = hierarchy;
    this.type = type;
    this.child = node;
    this.parent = parentNode;
    this.index = index;
    this.adjusting = isAdjusting;
  }

  /**
   * Returns the node identifying the child node that changed.
   *
   * @return node that original object originated from
   */
  public Object getChild() {
    return child;
  }

  /**
   * Returns the parent node identifying the node that changed.
   *
   * @return node that original object originated from
   */
  public Object getParent() {
    return parent;
  }

  /**
   * Returns the index of child within the parent that changed,
   * or -1 if this is instead reporting the parent itself.
   *
   * @return index of child within the parent or -1
   */
  public int getIndex() {
    return index;
  }

  public String toString() {
    return "HierarchyEvent{" +
      "hierarchy=" + hierarchy +
      ", type=" + type +
      ", child=" + child +
      ", parent=" + parent +
      ", index=" + index +
      ", isAdjusting=" + adjusting +
      '}';
  }
}
