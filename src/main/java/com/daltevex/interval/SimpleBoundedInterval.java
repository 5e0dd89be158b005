/*
 * Wraps a mutable interval and adds a minimum, maximum and maximum extent around it. Reads and
 * writes of start, end and extent go straight to the delegate, whose change events come back
 * through a forwarder and are re-fired to this object's own interval listeners. setBounds changes
 * only the bounds and announces that through the separate IntervalEvent2 listeners; the setters do
 * not clamp values to the bounds.
 */
package com.daltevex.interval;

public class SimpleBoundedInterval extends AbstractBoundedInterval implements ValueRange {

    /**
     * Interval that does the heavy lifting. Start, end, and extent are forwarded to this delegate.
     */
    private final MutableInterval delegate;

    private double minimum, maximum;
    private double minimumExtent, maximumExtent;

    /**
     * Kept in a field because the delegate holds it only weakly; without this strong reference it
     * could be collected and forwarding would stop.
     */
    private final IntervalListener delegateListener = new BoundedIntervalForwarder(this); // listener forwarding events to my listeners

    /**
     * End is placed at the maximum: start 2, minimum 0, maximum 10 gives extent 8 and end 10.
     */
    public SimpleBoundedInterval(final double start, final double minimum, final double maximum) {
        this(start, maximum - start, minimum, maximum);
    }

    public SimpleBoundedInterval(final double start, final double extent, final double minimum, final double maximum) {
        this(new ClosedInterval(start, extent), minimum, maximum);
    }

    public SimpleBoundedInterval(final MutableInterval delegate, final double minimum, final double maximum) {
        this.delegate = delegate;
        this.minimum = minimum;
        this.maximum = maximum;
        this.minimumExtent = 0;
        // Maximum extent is the width of the bounds, 10 for bounds 0 to 10; minimum extent starts
        // at 0 and is never changed here.
        this.maximumExtent = maximum - minimum;
        delegate.addWeakListener(delegateListener);
    }

    public void setStart(final double newStart) {
        delegate.setStart(newStart);
        // With a minimum extent of 0 this checks that the new start has not passed the end; it
        // runs only when assertions are enabled.
        assert getExtent() >= minimumExtent : newStart + ": " + getExtent() + " " + minimumExtent;
    }

    public void setEnd(final double newEnd) {
        delegate.setEnd(newEnd);
        assert getExtent() >= minimumExtent;
    }

    public void setStartAndExtent(final double newStart, final double newExtent) {
        delegate.setStartAndExtent(newStart, newExtent);
    }

    public double getStart() {
        return delegate.getStart();
    }

    public double getEnd() {
        return delegate.getEnd();
    }

    public double getExtent() {
        return delegate.getExtent();
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public void setBounds(final double newMinimum, final double newMaximum) {
        this.minimum = newMinimum;
        this.maximum = newMaximum;
        this.maximumExtent = newMaximum - newMinimum;
        fireEvent(new IntervalEvent2());
    }

    public double getMaximumExtent() {
        return maximumExtent;
    }

    @Override
    public String toString() {
        return "SimpleBoundedInterval{" +
                "start=" + delegate.getStart() +
                ", end=" + delegate.getEnd() +
                ", extent=" + delegate.getExtent() +
                ", _minimum=" + minimum +
                ", _maximum=" + maximum +
                ", _minimumExtent=" + minimumExtent +
                ", _maximumExtent=" + maximumExtent +
                '}';
    }

}
