package com.daltevex.combo;

import com.daltevex.selection.SelectionListener;
import com.daltevex.selection.impl.SelectionEvent;

/**
 * SelectionForwarder links a combo box model to a selection source:
 * when selection in the source changes, combo box model will be notified.
 */
class SelectionForwarder implements SelectionListener {


  final SelectionComboModel combo;
  SelectionForwarder(SelectionComboModel combo) {
    this.combo = combo;
  }

  public void selectionChanged(final SelectionEvent e) {
    // A value not in the list still becomes the selected item, as DefaultComboBoxModel allows.
    combo.setSelectedItem(e.getNewValue());
  }
}
