package com.daltevex.interval;

/**
 * An interval is a start, an end, and an extent, i.e., the difference between start and end.
 */
public class ClosedInterval extends AbstractInterval {

    /**
     * Begin value.
     */
    double start;
    /**
     * End value.
     */
    double end;

    /**
     * Extent.
     */
    double extent;

    public ClosedInterval(final double start, final double extent) {
        this.start = start;
        this.extent = extent;
        this.end = this.start + this.extent;
    }

    /**
     * If start is changed, the extent is updated so that the end stays the same.
     *
     * @param newStart The new start value.
     */
    public void setStart(final double newStart) {
        if (start != newStart) {
            final IntervalEvent event = new IntervalEvent(start, end, extent);
            this.start = newStart;
            this.extent = this.end - this.start;
            event.setNewValues(this.start, this.end, this.extent);
            fireIntervalChanged(event);
        }
    }

    /**
     * If end is changed, the extent is updated so that the start stays the same.
     *
     * @param newEnd The new end value.
     */
    public void setEnd(final double newEnd) {
        if (end != newEnd) {
            final IntervalEvent event = new IntervalEvent(start, end, extent);
            this.end = newEnd;
            this.extent = this.end - this.start;
            event.setNewValues(this.start, this.end, this.extent);
            fireIntervalChanged(event);
        }
    }

    /**
     * Changes start and extent at the same time.
     *
     * @param newStart  Start value.
     * @param newExtent Extent value.
     */
    public void setStartAndExtent(final double newStart, final double newExtent) {
        if (start != newStart || extent != newExtent) {
            final IntervalEvent event = new IntervalEvent(start, end, extent);

            this.start = newStart;
            this.extent = newExtent;
            this.end = this.start + newExtent;
            event.setNewValues(this.start, this.end, this.extent);
            fireIntervalChanged(event);
        }
    }

    /**
     * Returns the start value.
     *
     * @return start value
     */
    public double getStart() {
        return start;
    }

    /**
     * Returns the end value.
     *
     * @return end value
     */
    public double getEnd() {
        return end;
    }

    /**
     * Returns the extent value.
     *
     * @return The extent value.
     */
    public double getExtent() {
        return extent;
    }

    @Override
    public String toString() {
        return "ClosedInterval{" +
                "start=" + start +
                ", end=" + end +
                ", extent=" + extent +
                '}';
    }

}
