/*
 * Relation base that takes listener storage and event delivery from AbstractEventSource.
 */
package com.daltevex.event;

public abstract class AbstractRelation extends AbstractEventSource implements Relation {
}
