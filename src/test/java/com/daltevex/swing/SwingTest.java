/*
 * Exercises the Swing helpers: binding an action to its accelerator, finding a component's layered
 * pane, centring, the platform and look-and-feel checks, Java version comparison and per-column
 * table statistics. Components are built without being shown, and converting screen points for a
 * panel in no shown window is expected to raise an Error. The look-and-feel test switches to Synth
 * and restores the cross-platform look in finally, so the other tests see the usual state.
 */
package com.daltevex.swing;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class SwingTest {

    @Test
    void actionIsBoundToItsAccelerator() {
        AbstractAction action = new AbstractAction("save") {
            public void actionPerformed(ActionEvent e) {
            }
        };
        KeyStroke keyStroke = KeyStroke.getKeyStroke("control S");
        action.putValue(Action.ACCELERATOR_KEY, keyStroke);
        InputMap inputMap = new InputMap();
        ActionMap actionMap = new ActionMap();
        ActionBinder.registerAction(inputMap, actionMap, action);
        // The accelerator leads through the input map to a key, and that key leads through the
        // action map back to the same action.
        assertSame(action, actionMap.get(inputMap.get(keyStroke)));
    }

    @Test
    void componentHelpersFindPanesCenterAndNeedAWindow() {
        JRootPane root = new JRootPane();
        JPanel panel = new JPanel();
        root.getContentPane().add(panel);
        assertSame(root.getLayeredPane(), ComponentUtils.findLayeredPane(panel));
        // The glass pane is not inside the content pane, yet it finds the same root's layered
        // pane.
        assertSame(root.getLayeredPane(), ComponentUtils.findLayeredPane(root.getGlassPane()));
        JDesktopPane desktop = new JDesktopPane();
        JInternalFrame frame = new JInternalFrame();
        desktop.add(frame);
        // Inside an internal frame the result is the desktop pane, not the internal frame's own
        // layered pane.
        assertSame(desktop, ComponentUtils.findLayeredPane(frame.getGlassPane()));
        // A panel with no parent has no layered pane above it, so the result is null.
        assertNull(ComponentUtils.findLayeredPane(new JPanel()));

        JPanel container = new JPanel(null);
        container.setSize(100, 100);
        JPanel component = new JPanel();
        component.setPreferredSize(new Dimension(40, 20));
        ComponentUtils.centerComponent(container, component);
        // The component gets its preferred size, centred: x = (100 − 40) / 2 = 30 and y = (100 −
        // 20) / 2 = 40.
        assertEquals(new Rectangle(30, 40, 40, 20), component.getBounds());

        assertThrows(Error.class, () -> ComponentUtils.screenPointToContainer(panel, 5, 5));
    }

    @Test
    void platformAndLookAndFeelChecks() throws Exception {
        JPanel source = new JPanel();
        KeyEvent ctrl = new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_S, 's');
        KeyEvent meta = new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, InputEvent.META_DOWN_MASK, KeyEvent.VK_S, 's');
        // isMac must agree with the lower-cased os.name on whatever machine runs the test.
        assertEquals("mac os x".equals(System.getProperty("os.name").toLowerCase()), Platform.isMac());
        // Ctrl counts off the Mac and Meta, the Command key, on it, so each event passes on one
        // kind of platform only.
        assertEquals(!Platform.isMac(), ComponentUtils.isCtrlOrCommandDown(ctrl));
        assertEquals(Platform.isMac(), ComponentUtils.isCtrlOrCommandDown(meta));
        // JUnit Jupiter itself needs Java 8 or later, so this holds on any runtime that runs the
        // test.
        assertTrue(Platform.isJava18OrLater());

        // This assumes the default cross-platform look and feel is in place, none of Aqua, Windows
        // or Synth.
        assertTrue(LookAndFeelChecks.isCrossPlatformLookAndFeel());
        assertFalse(LookAndFeelChecks.isAqua());
        assertFalse(LookAndFeelChecks.isWindowsLookAndFeel());
        assertFalse(LookAndFeelChecks.isSynthLookAndFeel());
        UIManager.setLookAndFeel(new SynthLookAndFeel());
        try {
            assertTrue(LookAndFeelChecks.isSynthLookAndFeel());
            assertFalse(LookAndFeelChecks.isCrossPlatformLookAndFeel());
        } finally {
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        }
    }

    @Test
    void javaVersionsCompareByNumberMicroAndUpdate() {
        // 1.4.2 reads as major 1.4 and micro 2; 1.4 < 1.8 decides before micro is looked at.
        assertTrue(new JavaVersion("1.4.2").compareTo(1.8, 0, 0) < 0);
        // Major and micro match, so the update 292 after '_' beats 0.
        assertTrue(new JavaVersion("1.8.0_292").compareTo(1.8, 0, 0) > 0);
        assertEquals(0, new JavaVersion("1.8.0").compareTo(1.8, 0, 0));
        // Micro 1 > 0 decides, whatever the update is.
        assertTrue(new JavaVersion("1.8.1").compareTo(1.8, 0, 292) > 0);
        // A single number reads as major 17 with micro and update 0.
        assertEquals(0, new JavaVersion("17").compareTo(17, 0, 0));
        // Everything from '-' on is dropped, so 21-ea equals 21.
        assertEquals(0, new JavaVersion("21-ea").compareTo(21, 0, 0));
        // '+6' is dropped, and 17.0.15 reads as major 17.0 and micro 15.
        assertEquals(0, new JavaVersion("17.0.15+6").compareTo(17, 15, 0));
    }

    @Test
    void statisticsLeaveOutNullsNaNAndInfinities() {
        // Only 1f, 2f, 3 and 4.0 count; NaN, infinities of both widths, null and the string are
        // skipped, giving sum 10 and count 4.
        DefaultTableModel numbers = new DefaultTableModel(new Object[][] {{1f}, {2f}, {Float.NaN}, {null}, {Double.POSITIVE_INFINITY},
                {Double.NaN}, {Float.NEGATIVE_INFINITY}, {3}, {4.0}, {"text"}}, new Object[] {"value"});
        ColumnStatistics statistics = ColumnStatisticsCalculator.compute(numbers, 0);
        // Min and max are the original cell objects, a Float and a Double, or these equalities
        // would fail.
        assertEquals(1f, statistics.getMin());
        assertEquals(4.0, statistics.getMax());
        assertTrue(statistics.toString().endsWith("sum=10.0, count=4}"), statistics.toString());

        // Dates count by their millisecond time: 5 and 2 give min 2, max 5 and sum 7.
        DefaultTableModel dates = new DefaultTableModel(new Object[][] {{new Date(5)}, {new Date(2)}}, new Object[] {"date"});
        statistics = ColumnStatisticsCalculator.compute(dates, 0);
        // For dates the minimum comes back as a Long, not as the Date.
        assertEquals(2L, statistics.getMin());
        assertEquals(5L, statistics.getMax());
        assertTrue(statistics.toString().endsWith("sum=7.0, count=2}"), statistics.toString());
        // A column with no usable value has a null minimum.
        assertNull(ColumnStatisticsCalculator.compute(new DefaultTableModel(new Object[][] {{null}}, new Object[] {"v"}), 0).getMin());
    }
}
