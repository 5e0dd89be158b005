package com.daltevex.transform;

/**
 * TransformEvent is sent to TransformListeners when world-to-screen transform changes.
 */
public class TransformEvent {

}
