package com.daltevex.set;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A set that iterates a snapshot in insertion order, so it may change while it is iterated.
 */
public class CopyOnWriteSet extends CopyOnWriteArraySet {
}
