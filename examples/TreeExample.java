/*
 * Builds a small string hierarchy under the root "Library" and shows it in a JTree through
 * HierarchyTreeModel. A combo box above the tree lists the root's three children. The combo writes
 * its choice into a SimpleSingleSelection, and the selection's listener turns the chosen node into
 * a tree path, selects it and scrolls it into view.
 */
import com.daltevex.combo.SelectionComboModel;
import com.daltevex.hierarchy.DefaultTreeHierarchy;
import com.daltevex.selection.impl.SimpleSingleSelection;
import com.daltevex.tree.HierarchyTreeModel;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * A tree over a hierarchy, and a combo box over the root's children that selects the chosen node
 * in the tree.
 */
public class TreeExample {

    public static void main(String[] args) {
        // Swing components must be created and used on the event dispatch thread, so the whole
        // setup runs inside invokeLater.
        SwingUtilities.invokeLater(() -> {
            DefaultTreeHierarchy hierarchy = new DefaultTreeHierarchy("Library");
            hierarchy.addChild("Library", "Models");
            hierarchy.addChild("Library", "Helpers");
            hierarchy.addChild("Library", "Events");
            hierarchy.addChild("Models", "Hierarchy");
            hierarchy.addChild("Models", "Selection");
            hierarchy.addChild("Helpers", "Timer");
            hierarchy.addChild("Events", "Relation");

            HierarchyTreeModel treeModel = new HierarchyTreeModel(hierarchy);
            JTree tree = new JTree(treeModel);

            SimpleSingleSelection selection = new SimpleSingleSelection();
            selection.addSingleSelectionListener(e -> {
                // getPath gives the node's chain of nodes from the root down, which is what
                // TreePath needs to address it in this model.
                TreePath path = new TreePath(treeModel.getPath(e.getNewValue()));
                tree.setSelectionPath(path);
                tree.scrollPathToVisible(path);
            });
            // The combo model wraps the same selection object, so picking an item fires the
            // listener registered above.
            JComboBox combo = new JComboBox(new SelectionComboModel(selection, hierarchy.getChildren("Library")));

            JFrame frame = new JFrame("TreeExample");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(combo, BorderLayout.NORTH);
            frame.add(new JScrollPane(tree), BorderLayout.CENTER);
            frame.setSize(300, 400);
            frame.setVisible(true);
        });
    }
}
