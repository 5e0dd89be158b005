/*
 * When the first range changes, resizes the second range so that both ranges have the same ratio
 * of extent to maximum extent. The shared updating flag stops the second listener from echoing the
 * change back.
 */
package com.daltevex.transform;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;

class FirstRangeListener implements IntervalListener {
  final RangeCoupling coupling;

  FirstRangeListener(RangeCoupling coupling) {
    this.coupling = coupling;
  }

  public void intervalChanged(final IntervalEvent e) {
    if (coupling.updating) return;
    coupling.updating = true;
    if (e.getOldValue() != e.getNewValue()) {
      final double factor = coupling.firstRange.getExtent() / coupling.firstRange.getMaximumExtent();
      // With the first range at extent 50 of a 100 maximum, the factor is 0.5. A second range at
      // extent 80 of a 200 maximum then gets a shrink of -20, so it grows to 100.
      final double shrinkAmount = coupling.secondRange.getExtent() - coupling.secondRange.getMaximumExtent() * factor;
      coupling.adjustRange(coupling.secondRange, shrinkAmount);
    }
    coupling.updating = false;
  }
}
