/*
 * Checks DefaultVisibleOrder, which keeps a full order of items plus a visible subset and iterates
 * only the visible ones. Moves fire an order event and visibility changes fire a visibility event,
 * in each case only when something changes. Hidden items keep their place in the full order, so
 * showing one again puts it back in its slot.
 */
package com.daltevex.order;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DefaultVisibleOrderTest {

    @Test
    void movesAndVisibilityReachListeners() {
        DefaultVisibleOrder order = new DefaultVisibleOrder("A", "B", "C");
        List<String> events = new ArrayList<>();
        order.addListener(new OrderListener() {
            public void onOrderChanged(OrderEvent e) {
                events.add("order");
            }

            public void onVisibilityChanged(OrderEvent e) {
                events.add("visibility");
            }
        });
        // A moves below B, giving B, A, C and one order event.
        order.moveDown("A", false);
        // C is already last, so moving it down changes nothing and fires no event.
        order.moveDown("C", false);
        order.setVisible("A", false);
        // Iteration yields the visible items only, while A keeps its place in the full order.
        assertIterableEquals(List.of("B", "C"), order);
        assertFalse(order.isVisible("A"));
        // A is already hidden, so no event fires.
        order.setVisible("A", false);
        order.setVisible("A", true);
        assertIterableEquals(List.of("B", "A", "C"), order);
        // A is back at index 1, between B and C.
        assertEquals(1, order.indexOf("A"));
        assertEquals(List.of("order", "visibility", "visibility"), events);
        assertThrows(UnsupportedOperationException.class, () -> order.moveDown("A", true));
    }

    @Test
    void movingDownPastAHiddenItemKeepsTheVisibleOrderInStep() {
        DefaultVisibleOrder order = new DefaultVisibleOrder("A", "B", "C");
        // B is hidden, so A's visible neighbour below is C.
        order.setVisible("B", false);
        // A trades places with C in the full order, giving C, B, A, so the hidden B keeps its slot
        // between them.
        order.moveDown("A", false);
        assertIterableEquals(List.of("C", "A"), order);
        order.setVisible("B", true);
        assertIterableEquals(List.of("C", "B", "A"), order);
    }

    @Test
    void mainPrintsItsSampleSequence() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            DefaultVisibleOrder.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // toString lists the visible items and then all items; A is hidden in this line yet still
        // second in the full list.
        assertTrue(printed.toString().contains("DefaultVisibleOrder{visible=C,B,D,all=C,A,B,D}: Hiding A"));
        assertEquals(5, printed.toString().lines().count());
    }
}
