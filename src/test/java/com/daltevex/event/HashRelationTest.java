/*
 * Checks HashRelation, a key-to-values relation that fires an event only when a key gains its
 * first value or loses its last one. A further value for a key already present stays silent.
 * Removing a value can empty several keys at once, and a removed listener, strong or weak, hears
 * nothing more.
 */
package com.daltevex.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class HashRelationTest {

    @Test
    void listenersHearOfKeysThatAppearOrLoseTheirLastValue() {
        HashRelation relation = new HashRelation();
        List<Event> events = new ArrayList<>();
        Listener listener = events::add;
        relation.addListener(listener);

        relation.update("k", true, 1);
        // k already has value 1, so adding 2 fires nothing; only the arrivals of k and j count,
        // giving two events.
        relation.update("k", true, 2);
        relation.update("j", true, 1);
        assertEquals(2, events.size());
        assertInstanceOf(RelationChangeEvent.class, events.get(0));
        Set<Object> keys = new HashSet<>();
        relation.forEach(keys::add);
        assertEquals(Set.of("k", "j"), keys);

        // Value 1 is taken from both keys; only j loses its last value, so one event follows and k
        // keeps 2.
        relation.removeValue(1);
        assertEquals(3, events.size());
        assertFalse(relation.contains("j"));
        assertTrue(relation.contains("k"));
        relation.update("k", false, 2);
        assertEquals(4, events.size());
        // Removing k's last value leaves the relation empty.
        assertFalse(relation.hasEntries());

        relation.removeListener(listener);
        relation.update("x", true, 1);
        assertEquals(4, events.size());
    }

    @Test
    void weakListenerHearsUntilItsListenerIsRemoved() {
        HashRelation relation = new HashRelation();
        List<Event> events = new ArrayList<>();
        Listener listener = events::add;
        // The test holds listener in a local variable, so garbage collection cannot drop the weak
        // registration before the removal.
        relation.addWeakListener(listener);
        relation.update("k", true, 1);
        assertEquals(1, events.size());
        relation.removeListener(listener);
        relation.update("j", true, 1);
        assertEquals(1, events.size());
    }
}
