/*
 * Mirror of the first-range listener: a change to the second range rescales the first range to the
 * same extent ratio. The updating flag blocks the echo back.
 */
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
      final double factor = coupling.secondRange.getExtent() / coupling.secondRange.getMaximumExtent();
      // With the second range at extent 30 of a 60 maximum, the factor is 0.5. A first range at
      // extent 40 of a 100 maximum then gets a shrink of -10, so it grows to 50.
      final double shrinkAmount = coupling.firstRange.getExtent() - coupling.firstRange.getMaximumExtent() * factor;
      coupling.adjustRange(coupling.firstRange, shrinkAmount);
    }
    coupling.updating = false;
  }
}
