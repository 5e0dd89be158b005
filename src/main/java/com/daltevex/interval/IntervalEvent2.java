package com.daltevex.interval;

/**
 * Event fired when the bounds of a bounded interval change.
 */
public class IntervalEvent2  {

}
