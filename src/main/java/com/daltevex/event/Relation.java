package com.daltevex.event;

/**
 * A relation stores a n:m relation.
 */
public interface Relation extends EventSource {
    /**
     * Updates the relation from or to pairs by either adding the points and relation when {@code add} is set to
     * {@code true}, or by removing it otherwise.
     * <p/>
     * By definition, relations are distinct.
     *
     * @param key   key of the relation from one pair, never {@code null}
     * @param add   if value has to be added, removed if {@code false}
     * @param value value of the relation to the other pair, never {@code null}
     */
    void update(Object key, boolean add, Object value);

    /**
     * Removes a value and all its relations from this model.
     *
     * @param value value, never {@code null}
     */
    void removeValue(Object value);
}
