package com.daltevex.hierarchy;

/**
 * Event type of hierarchy.
 */
public enum HierarchyEventType {

  /**
   * Node was inserted.
   */
  Inserted,

  /**
   * The content of a node changed.
   */
  Changed,

  /**
   * Node was removed.
   */
  Removed,

  /**
   * Tree structure changed within the node.
   */
  StructureChanged
}
