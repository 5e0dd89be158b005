package com.daltevex.interval;

/**
 * Old and new start, end and extent of an interval; the old and new values are the extents.
 */
public class IntervalEvent {

    private final double oldStart, oldEnd, oldExtent;
    private double newStart, newEnd, newExtent;

    public IntervalEvent(final double oldStart, final double oldEnd, final double oldExtent) {
        this.oldStart = oldStart;
        this.oldEnd = oldEnd;
        this.oldExtent = oldExtent;
    }

    public void setNewValues(final double newStart, final double newEnd, final double newExtent) {
        this.newStart = newStart;
        this.newEnd = newEnd;
        this.newExtent = newExtent;
    }

    public double getOldValue() {
        return oldExtent;
    }

    public double getNewValue() {
        return newExtent;
    }

}
