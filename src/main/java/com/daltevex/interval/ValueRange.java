/*
 * A changeable interval whose bounds setBounds replaces together.
 */
package com.daltevex.interval;

public interface ValueRange extends DataAxis, MutableInterval {

    void setBounds(final double minimum, final double maximum);

}
