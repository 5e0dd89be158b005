package com.daltevex.hierarchy;

/**
 * Listener for hierarchy changes. It is called upon:
 * <ul>
 *   <li>A node was inserted: onInserted</li>
 *   <li>A node was removed: onRemoved</li>
 *   <li>The content of a node has changed: onChanged</li>
 *   <li>The children or the order of children of a node has changed: onStructureChanged</li>
 * </ul>
 */
public interface HierarchyListener {

  /**
   * A new node was inserted.
   * 
   * @param event describes the node inserted
   */
  void onInserted(HierarchyEvent event);

  /**
   * The content of a node has changed.
   *
   * @param event describes the node and new values
   */
  void onChanged(HierarchyEvent event);

  /**
   * A node was removed.
   *
   * @param event describes the removed node
   */
  void onRemoved(HierarchyEvent event);

  /**
   * Tree structure was changed.
   * 
   * @param event describes the changes to the tree
   */
  void onStructureChanged(HierarchyEvent event);
}
