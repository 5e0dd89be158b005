/*
 * Checks that intervals keep start, end and extent consistent and tell their listeners.
 * ClosedInterval fires one IntervalEvent per real change, whose old and new values are extents,
 * and none when a setter changes nothing; strong and weak listeners both stop on removal.
 * SimpleBoundedInterval passes on its interval changes and sends a separate IntervalEvent2 when
 * its bounds change.
 */
package com.daltevex.interval;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class IntervalTest {

    @Test
    void closedIntervalTellsListenersOfItsChanges() {
        // The arguments are start and extent, not start and end: this interval runs from 10 to 30
        // with extent 20.
        ClosedInterval interval = new ClosedInterval(10, 20);
        List<IntervalEvent> events = new ArrayList<>();
        IntervalListener listener = events::add;
        interval.addListener(listener);

        // Moving the start keeps the end at 30, so the extent shrinks from 20 to 15; those are the
        // event's old and new values.
        interval.setStart(15);
        assertEquals(List.of(15.0, 30.0, 15.0), List.of(interval.getStart(), interval.getEnd(), interval.getExtent()));
        assertEquals(20.0, events.get(0).getOldValue());
        assertEquals(15.0, events.get(0).getNewValue());
        interval.setEnd(40);
        assertEquals(25.0, interval.getExtent());
        interval.setStartAndExtent(0, 5);
        assertEquals(5.0, interval.getEnd());
        // Start is already 0, so nothing changes and no fourth event fires.
        interval.setStart(0);
        assertEquals(3, events.size());

        interval.removeListener(listener);
        interval.setEnd(6);
        assertEquals(3, events.size());
        interval.addWeakListener(listener);
        // End 6 was set while no listener was registered; 7 is a real change, so the weak listener
        // hears it.
        interval.setEnd(7);
        assertEquals(4, events.size());
        interval.removeListener(listener);
        interval.setEnd(8);
        assertEquals(4, events.size());
    }

    @Test
    void boundedIntervalForwardsChangesAndNewBounds() {
        // Start 10 and extent 20, inside bounds 0 to 100.
        SimpleBoundedInterval range = new SimpleBoundedInterval(10, 20, 0, 100);
        List<Object> events = new ArrayList<>();
        range.addListener(events::add);
        range.addEventListener(events::add);

        range.setStartAndExtent(20, 30);
        assertEquals(50.0, range.getEnd());
        range.setBounds(-50, 50);
        // The maximum extent is maximum minus minimum: 50 − (−50) = 100.
        assertEquals(List.of(-50.0, 50.0, 100.0), List.of(range.getMinimum(), range.getMaximum(), range.getMaximumExtent()));
        // One event for the interval change and one for the new bounds, each reaching the listener
        // of its own kind.
        assertEquals(2, events.size());
        assertInstanceOf(IntervalEvent.class, events.get(0));
        assertInstanceOf(IntervalEvent2.class, events.get(1));
    }
}
