package com.daltevex.combo;

import com.daltevex.selection.SelectionSource;

import javax.swing.DefaultComboBoxModel;

/**
 * SelectionComboModel is a combo box model that:
 * a) is backed by a selection source model and
 * b) properly takes values from a selection source.
 */
public class SelectionComboModel extends DefaultComboBoxModel {

  public SelectionComboModel(SelectionSource selectionSource, final Iterable values) {
    for (Object value : values) {
      addElement(value);
    }
    // The source's current selection is applied only after every value is added, so the item it
    // names can already be in the list.
    bindModel(selectionSource);
  }

  private void bindModel(final SelectionSource selectionSource) {
    // Holds the combo model so that selection changes in the source become the combo's selected
    // item.
    selectionSource.addSingleSelectionListener(new SelectionForwarder(this));
    // Setting the selected item before the contents listener is added keeps the initial sync from
    // being pushed back into the source.
    setSelectedItem(selectionSource.getSelectedValue());
    addListDataListener(new ComboContentsListener(this, selectionSource));
  }
}
