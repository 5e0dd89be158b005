/*
 * Checks that a tree model wrapping a hierarchy reports each hierarchy change to Swing tree
 * listeners as the matching event kind, and answers root, child, index, leaf and path queries from
 * the live hierarchy. Node a is added before the model exists, so it produces no event.
 */
package com.daltevex.tree;

import static org.junit.jupiter.api.Assertions.*;

import com.daltevex.hierarchy.DefaultTreeHierarchy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

class HierarchyTreeModelTest {

    @Test
    void hierarchyChangesReachTreeModelListeners() {
        DefaultTreeHierarchy hierarchy = new DefaultTreeHierarchy("root");
        hierarchy.addChild("root", "a");
        HierarchyTreeModel model = new HierarchyTreeModel(hierarchy);
        List<String> events = new ArrayList<>();
        model.addTreeModelListener(new TreeModelListener() {
            // Each event is recorded as kind, path, child indices and children; a path-only event
            // prints as []null, since its index array is empty and its children are null.
            private void add(String kind, TreeModelEvent e) {
                events.add(kind + e.getTreePath() + Arrays.toString(e.getChildIndices()) + Arrays.toString(e.getChildren()));
            }

            public void treeNodesChanged(TreeModelEvent e) {
                add("changed", e);
            }

            public void treeNodesInserted(TreeModelEvent e) {
                add("inserted", e);
            }

            public void treeNodesRemoved(TreeModelEvent e) {
                add("removed", e);
            }

            public void treeStructureChanged(TreeModelEvent e) {
                add("structure", e);
            }
        });

        hierarchy.addChild("a", "a1");
        // Inserting b at index 0 moves a to index 1, which the queries below confirm.
        hierarchy.insertChildAt("root", 0, "b");
        assertEquals("root", model.getRoot());
        assertEquals("a", model.getChild("root", 1));
        assertEquals(1, model.getIndexOfChild("root", "a"));
        assertFalse(model.isLeaf("a"));
        assertTrue(model.isLeaf("a1"));
        assertEquals(new TreePath(new Object[] {"root", "b"}), new TreePath(model.getPath("b")));
        hierarchy.fireChanged("a1", "a", 0, false);
        hierarchy.removeChild("a", "a1");
        // Clearing is expected to report a single structure change at the root rather than one
        // removal per child.
        hierarchy.clear();
        assertEquals(0, model.getChildCount("root"));
        assertEquals(List.of("inserted[root, a][0][a1]", "inserted[root][0][b]", "changed[root, a, a1][]null",
                "removed[root, a][0][a1]", "structure[root][]null"), events);
    }
}
