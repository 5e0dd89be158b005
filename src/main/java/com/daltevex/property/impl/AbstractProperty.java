/*
 * Base for observables that keeps registered change listeners in a list created on first
 * registration, so an object that is never given a listener allocates no list.
 */
package com.daltevex.property.impl;

import com.daltevex.property.ChangeListener;
import com.daltevex.property.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractProperty implements Observable {
    public AbstractProperty() {
    }

    private List listeners;

    public void addListener(ChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
    }
}
