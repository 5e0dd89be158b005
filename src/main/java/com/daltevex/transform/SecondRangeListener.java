package com.daltevex.transform;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;

class SecondRangeListener implements IntervalListener {
  final RangeCoupling coupling;

  SecondRangeListener(RangeCoupling coupling) {
    this.coupling = coupling;
  }

  public void intervalChanged(final IntervalEvent e) {
    if (coupling.updating) return;
    coupling.updating = true;
    if (e.getOldValue() != e.getNewValue()) {
      // Mirror of FirstRangeListener: the first range takes the second's length fraction.
      final double factor = coupling.secondRange.getLength() / coupling.secondRange.getMaxLength();
      final double shrinkAmount = coupling.firstRange.getLength() - coupling.firstRange.getMaxLength() * factor;
      coupling.adjustRange(coupling.firstRange, shrinkAmount);
    }
    coupling.updating = false;
  }
}
