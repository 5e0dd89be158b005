/*
 * Presents a Hierarchy as a Swing TreeModel: structure queries pass straight to the hierarchy,
 * while hierarchy changes arrive through a ModelEventForwarder and become TreeModelEvents for the
 * registered tree listeners. Each event carries the path from the root to the affected node, built
 * by walking parent links up from that node.
 */
package com.daltevex.tree;

import com.daltevex.hierarchy.Hierarchy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A TreeModel that contains a Hierarchy.
 *
 * @see Hierarchy
 */
public class HierarchyTreeModel implements TreeModel {

    private final Hierarchy model;
    private final List listeners;

    public HierarchyTreeModel(final Hierarchy model) {
        this.model = model;
        this.model.addHierarchyListener(new ModelEventForwarder(this));

        listeners = new ArrayList();
    }

    public Object getRoot() {
        return model.getRoot();
    }

    public Object getChild(final Object parent, final int index) {
        return model.getChild(parent, index);
    }

    public int getChildCount(final Object parent) {
        return model.getChildCount(parent);
    }

    /**
     * Leaf status comes from the child count alone.
     */
    public boolean isLeaf(final Object node) {
        return model.getChildCount(node) == 0;
    }

    public int getIndexOfChild(final Object parent, final Object child) {
        return model.getIndexOfChild(parent, child);
    }

    /**
     * Only reports the path's last node as changed to listeners.
     */
    public void valueForPathChanged(final TreePath path, final Object newValue) {
        fireNodesChanged(path.getLastPathComponent());
    }

    public void addTreeModelListener(final TreeModelListener l) {
        listeners.add(l);
    }

    public void removeTreeModelListener(final TreeModelListener l) {
        listeners.remove(l);
    }

    protected void fireNodesInserted(final Object parent, final int index,
                                     final Object child) {
        // Checked only with assertions enabled; the child goes into the event's children array.
        assert child != null : parent + ", " + child + ", " + index;
        final int[] inds = {index};
        final Object[] children = {child};
        // The path leads to the parent; the inserted child is named by its index and object.
        final Object[] path = getPath(parent);
        final TreeModelEvent event = new TreeModelEvent(this, path, inds,
                children);

        for (final Iterator i = listeners.iterator(); i.hasNext();)
            ((TreeModelListener) i.next()).treeNodesInserted(event);
    }

    protected void fireNodesChanged(final Object node) {
        // The path ends at the changed node itself and the event carries no child indices.
        final TreeModelEvent event = new TreeModelEvent(this, getPath(node));
        for (final Iterator i = listeners.iterator(); i.hasNext();)
            ((TreeModelListener) i.next()).treeNodesChanged(event);
    }

    protected void fireNodesRemoved(final Object parent, final int index,
                                    final Object child) {
        final int[] inds = {index};
        final Object[] children = {child};
        final TreeModelEvent event = new TreeModelEvent(this, getPath(parent),
                inds, children);
        for (final Iterator i = listeners.iterator(); i.hasNext();)
            ((TreeModelListener) i.next()).treeNodesRemoved(event);
    }

    public void fireStructureChanged() {
        // A path of only the root tells listeners to reload the whole tree.
        final TreeModelEvent event = new TreeModelEvent(this, getPath(getRoot()));
        for (final Iterator i = listeners.iterator(); i.hasNext();)
            ((TreeModelListener) i.next()).treeStructureChanged(event);
    }

    /**
     * Nodes from root down to node, or null for a null node.
     */
    public Object[] getPath(final Object node) {
        return buildPath(node, 0);
    }

    /**
     * length counts nodes already collected below node. Recursion climbs to the root, allocates
     * the array there at full depth, and each level fills its slot on the way back: for root R,
     * child C and grandchild G, buildPath(G, 0) calls buildPath(C, 1) and buildPath(R, 2), which
     * makes an array of 3 holding R, C, G.
     */
    protected Object[] buildPath(final Object node, final int length) {
        final Object[] path;

        // A parent chain that ends in null before the root gets an array without a root slot, so
        // the path starts at the topmost ancestor found.
        if (node == null)
            if (length == 0)
                return null;
            else
                path = new Object[length];
        else {
            final int toSkip = length + 1;
            if (node == getRoot())
                path = new Object[toSkip];
            else
                path = buildPath(model.getParent(node), toSkip);
            // toSkip counts this node and those below it, so its slot lies that far from the
            // array's end.
            path[path.length - toSkip] = node;
        }

        return path;
    }
}
