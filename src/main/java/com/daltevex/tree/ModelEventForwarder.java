/*
 * Listens to a Hierarchy for a HierarchyTreeModel and turns each of the four hierarchy callbacks
 * into the matching tree-model notification.
 */
package com.daltevex.tree;

import com.daltevex.hierarchy.HierarchyEvent;
import com.daltevex.hierarchy.HierarchyListener;

class ModelEventForwarder implements HierarchyListener {

    final HierarchyTreeModel owner;

    ModelEventForwarder(final HierarchyTreeModel owner) {
        this.owner = owner;
    }

    public void onInserted(final HierarchyEvent event) {
        owner.fireNodesInserted(event.getParent(), event.getIndex(), event
                .getChild());
    }

    public void onChanged(final HierarchyEvent event) {
        owner.fireNodesChanged(event.getChild());
    }

    public void onRemoved(final HierarchyEvent event) {
        owner.fireNodesRemoved(event.getParent(), event.getIndex(), event
                .getChild());
    }

    public void onStructureChanged(final HierarchyEvent event) {
        // The event's details go unused; the owner re-announces the structure from the root.
        owner.fireStructureChanged();
    }
}
