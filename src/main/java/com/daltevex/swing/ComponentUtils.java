package com.daltevex.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JApplet;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * Utility methods for Swing components
 */
public class ComponentUtils {

  /**
   * Returns true CTRL or on Mac on command are pressed
   *
   * @param inputEvent
   * @return true CTRL or on Mac on command are pressed
   */
  public static boolean isCtrlOrCommandDown(InputEvent inputEvent) {
    // On Mac the Command key stands in for Control, so only the META modifier is checked there.
    if (Platform.isMac()) {
      return (inputEvent.getModifiersEx() & KeyEvent.META_DOWN_MASK) != 0;
    }
    return inputEvent.isControlDown();
  }

  /**
   * Returns JLayeredPane for specified component by traversing
   * parent hierarchy.
   *
   * @param component
   *
   * @return JLayeredPane  found layered pane
   * 
   */
  public static JLayeredPane findLayeredPane(Component component) {
    JLayeredPane layeredPane = null;
    Container parent = component.getParent();

    // Walks up from the parent, so a component that is itself a layered pane is not returned.
    while(parent != null) {

      if (parent instanceof JLayeredPane) {
        layeredPane = (JLayeredPane) parent;
        break;
      } else if (parent instanceof JRootPane) {

        //JRootPane will be found twice if it has JInternalFrame
        if (((JRootPane)parent).getParent() instanceof JInternalFrame) {
          parent = parent.getParent();
        } else {
          layeredPane = ((JRootPane) parent).getLayeredPane();
          break;
        }
      } else if (parent instanceof Window || parent instanceof JApplet) { //window has the highest priority
        break;
      } else {
        parent = parent.getParent();
      }
    }
    return layeredPane;
  }

  /**
   * Converts point from screen location of form (x, y)
   * to the location in a given container.
   *
   * @param container
   * @param x screen location x-coordinate
   * @param y screen location y-coordinate
   *
   * @return new location as (x, y) in a given container
   * 
   */
  public static Point screenPointToContainer(Container container, int x, int y) {
    Container parent = container;
    // Only verifies that a window ancestor exists; it throws Error when the container is not
    // inside one.
    while (true) {
      if (parent == null) {
        throw new Error("convertScreenLocationToParent: no window ancestor");
      }
      if (parent instanceof Window) {
        break;
      }
      parent = parent.getParent();
    }
    Point locationInWindow = new Point(x, y);
    // The conversion targets the container itself, not the window found above.
    SwingUtilities.convertPointFromScreen(locationInWindow, container);
    return locationInWindow;
  }

  /**
   * Rearranges component in a given container to be
   * centered in a new position.
   * 
   * @param container 
   * @param component
   */
  public static void centerComponent(Container container, Component component) {

    if (container == null || component == null) {
      return;
    }

    // Uses preferred rather than current size; a component larger than the container gets negative
    // offsets, e.g. 100 minus 140 gives x = -20.
    Dimension componentSize = component.getPreferredSize();
    Dimension size = container.getSize();
    int align_x = size.width - componentSize.width;
    int align_y = size.height - componentSize.height;
    component.setBounds(align_x / 2, align_y / 2, componentSize.width, componentSize.height);
    container.validate();
  }
}
