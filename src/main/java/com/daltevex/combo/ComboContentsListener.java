package com.daltevex.combo;

import com.daltevex.selection.SelectionSource;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * ComboContentsListener links a selection source to a combo box model:
 * when selection in the combo box changes, the model will be notified.
 */
class ComboContentsListener implements ListDataListener {


  final SelectionSource model;
  final SelectionComboModel combo;

  ComboContentsListener(SelectionComboModel combo, SelectionSource model) {
    this.combo = combo;
    this.model = model;
  }

  public void intervalAdded(final ListDataEvent e) {
  }

  public void intervalRemoved(final ListDataEvent e) {
  }

  /**
   * DefaultComboBoxModel reports a selection change as contentsChanged, so this is the hook that
   * copies the combo choice back to the source.
   */
  public void contentsChanged(final ListDataEvent e) {
    // Any contents change, not only a selection change, writes the current selected item to the
    // source.
    model.select(combo.getSelectedItem());
  }
}
