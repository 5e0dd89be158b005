/*
 * Makes an action's accelerator keystroke trigger it: the input map sends the keystroke to the
 * action's name, and the action map sends that name to the action.
 */
package com.daltevex.swing;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;

/**
 * Utility methods to bind actions to a component
 */
public class ActionBinder {

  public static void registerAction(InputMap inputMap, ActionMap actionMap, AbstractAction action) {
    inputMap.put((KeyStroke) action.getValue(Action.ACCELERATOR_KEY), action.getValue(Action.NAME));
    actionMap.put(action.getValue(Action.NAME), action);

  }
}
