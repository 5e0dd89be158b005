/*
 * Tests DefaultTreeHierarchy, a tree of plain objects below a fixed root. A recording listener
 * writes each event as a short string, so one list comparison checks both order and content: + and
 * - carry child, parent and index, ~ a change, * a structure change. The tests cover insertion at
 * an index, sibling lookup, preorder walking, the path to the root, moves between and within
 * parents, and the argument checks.
 */
package com.daltevex.hierarchy;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DefaultTreeHierarchyTest {

    private static List<String> record(Hierarchy hierarchy) {
        List<String> events = new ArrayList<>();
        hierarchy.addHierarchyListener(new HierarchyListener() {
            public void onInserted(HierarchyEvent e) {
                // Child, parent and index run together with no separator, e.g. "+a@root0" for a
                // placed first under root.
                events.add("+" + e.getChild() + "@" + e.getParent() + e.getIndex());
            }

            public void onChanged(HierarchyEvent e) {
                events.add("~" + e.getChild());
            }

            public void onRemoved(HierarchyEvent e) {
                events.add("-" + e.getChild() + "@" + e.getParent() + e.getIndex());
            }

            public void onStructureChanged(HierarchyEvent e) {
                events.add("*");
            }
        });
        return events;
    }

    @Test
    void buildsAndReshapesATree() {
        DefaultTreeHierarchy tree = new DefaultTreeHierarchy("root");
        List<String> events = record(tree);
        tree.addChild("root", "a");
        tree.addChild("root", "b");
        tree.addChild("a", "a1");
        // Inserting at 0 shifts a and b right, giving c, a, b, and the event reports index 0.
        tree.insertChildAt("root", 0, "c");
        assertEquals(List.of("c", "a", "b"), tree.childList("root"));
        assertEquals("b", tree.getNextSibling("root", "a"));
        assertEquals("c", tree.getPreviousSibling("root", "a"));
        // The last child has no next sibling, which yields null, not an exception.
        assertNull(tree.getNextSibling("root", "b"));
        List<Object> preorder = new ArrayList<>();
        tree.allDescendants().forEach(preorder::add);
        // Preorder puts each node before its children, children in list order, so a1 follows a and
        // comes before b.
        assertEquals(List.of("root", "c", "a", "a1", "b"), preorder);
        // The path runs from the root down to the node, both ends included.
        assertArrayEquals(new Object[] {"root", "a", "a1"}, tree.getPathToRoot("a1"));

        tree.removeChild("root", "c");
        // A move fires a removal from the old parent and then an insertion under the new one, as
        // the expected list shows.
        tree.moveChild("a", "b", 0, "a1");
        assertEquals(0, tree.getChildCount("a"));
        assertEquals("b", tree.getParent("a1"));
        // clear empties everything below the root with one structure-changed event, not a removal
        // per node.
        tree.clear();
        assertEquals(0, tree.getChildCount("root"));
        assertEquals(List.of("+a@root0", "+b@root1", "+a1@a0", "+c@root0", "-c@root0", "-a1@a0", "+a1@b0", "*"), events);
    }

    @Test
    void aChildCanBeMovedToTheEndOfAParent() {
        DefaultTreeHierarchy tree = new DefaultTreeHierarchy("root");
        tree.addChild("root", "a");
        tree.addChild("root", "b");
        tree.addChild("a", "c");
        // Index 2 equals root's child count, so c is appended after a and b.
        tree.moveChild("a", "root", 2, "c");
        assertEquals(List.of("a", "b", "c"), tree.childList("root"));
        // The result b, c, a shows the index counts positions once a is taken out, where b, c
        // leaves index 2 at the end.
        tree.moveChild("root", "root", 2, "a");
        assertEquals(List.of("b", "c", "a"), tree.childList("root"));
    }

    @Test
    void nodesWithChildrenCannotBeAddedOrRemoved() {
        DefaultTreeHierarchy tree = new DefaultTreeHierarchy("root");
        tree.addChild("root", "a");
        tree.addChild("a", "a1");
        // a is already a child of root, with a child of its own, and adding it again throws.
        assertThrows(IllegalArgumentException.class, () -> tree.addChild("root", "a"));
        // a still has child a1, and removeChild refuses it.
        assertThrows(IllegalArgumentException.class, () -> tree.removeChild("root", "a"));
        // a1 is a child of a, not of root, so asking root for its sibling is an argument error.
        assertThrows(IllegalArgumentException.class, () -> tree.getNextSibling("root", "a1"));
        // A null child is refused as well.
        assertThrows(IllegalArgumentException.class, () -> tree.getPreviousSibling("root", null));
    }
}
