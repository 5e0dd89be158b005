/*
 * Tests the one-axis pixel-to-world mapping and its inverted modes, the affine transform built
 * from an x and a y axis, and the coupling that carries a zoom on one interval over to another,
 * checking exact numbers that double as worked examples.
 */
package com.daltevex.transform;

import static org.junit.jupiter.api.Assertions.*;

import com.daltevex.interval.SimpleBoundedInterval;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TransformTest {

    @Test
    void screenTransformMapsPixelsToWorldAndBack() {
        SimpleBoundedInterval axis = new SimpleBoundedInterval(0, 100, 0, 100);
        SimpleOneDScreenTransform transform = new SimpleOneDScreenTransform(axis, 101);
        assertEquals(50.0, transform.indexToWorld(50));
        assertEquals(25, transform.worldToIndex(25));
        // Screen inversion flips only the pixel order: index 0 now maps to world 100 and world 100
        // back to index 0.
        SimpleOneDScreenTransform inverted = new SimpleOneDScreenTransform(axis, 101, true, false);
        assertEquals(100.0, inverted.indexToWorld(0));
        assertEquals(0, inverted.worldToIndex(100));

        List<TransformEvent> events = new ArrayList<>();
        transform.addListener(events::add);
        transform.setScreenSize(201);
        transform.setScreenSize(201);
        axis.setStartAndExtent(10, 20);
        assertEquals(2, events.size());
        assertEquals(30.0, transform.getWorldMax());
        SimpleOneDScreenTransform worldInverted = new SimpleOneDScreenTransform(axis, 101, false, true);
        // World inversion mirrors the range inside its bounds: start 10 with extent 20 covers 10
        // to 30, which becomes 100-30=70 to 100-10=90.
        assertEquals(70.0, worldInverted.getWorldMin());
        assertEquals(90.0, worldInverted.getWorldMax());
    }

    @Test
    void factoryMapsWorldToScreenWithYUpUnlessInverted() {
        SimpleOneDScreenTransform x = new SimpleOneDScreenTransform(new SimpleBoundedInterval(0, 100, 0, 100), 200);
        SimpleBoundedInterval yAxis = new SimpleBoundedInterval(0, 10, 0, 10);
        AffineTransform up = TransformFactory.createTransform(x, new SimpleOneDScreenTransform(yAxis, 100));
        // The scale is 200/100=2 on x and 100/10=10 on y, and y is flipped, so world 10 lands on
        // screen row 0 and world 0 on row 100.
        assertEquals(new Point2D.Double(100, 0), up.transform(new Point2D.Double(50, 10), null));
        assertEquals(new Point2D.Double(0, 100), up.transform(new Point2D.Double(0, 0), null));
        AffineTransform down = TransformFactory.createTransform(x, new SimpleOneDScreenTransform(yAxis, 100, false, true));
        assertEquals(new Point2D.Double(100, 100), down.transform(new Point2D.Double(50, 10), null));
    }

    @Test
    void couplingKeepsTheSameFractionBothWays() {
        SimpleBoundedInterval first = new SimpleBoundedInterval(0, 100, 0, 100);
        SimpleBoundedInterval second = new SimpleBoundedInterval(0, 50, 0, 50);
        // The coupling object is not kept in a variable; the test relies on its effect staying
        // attached to both intervals.
        new RangeCoupling(first, second);

        first.setStartAndExtent(0, 50);
        // The expected values fit scaling the other extent by the same factor about its old
        // centre: 100 to 50 halves 50 to 25 around centre 25, giving start 12.5.
        assertEquals(List.of(12.5, 25.0), List.of(second.getStart(), second.getExtent()));
        second.setStartAndExtent(0, 40);
        // Extent 25 to 40 is a factor of 1.6, so 50 becomes 80; centred on 25 it would start at
        // -15, which the bounds push up to 0.
        assertEquals(List.of(0.0, 80.0), List.of(first.getStart(), first.getExtent()));
        // a move that keeps the size leaves the other range alone
        first.setStartAndExtent(10, 80);
        assertEquals(List.of(0.0, 40.0), List.of(second.getStart(), second.getExtent()));
        // the second range is kept inside its bounds
        first.setStartAndExtent(0, 100);
        assertEquals(List.of(0.0, 50.0), List.of(second.getStart(), second.getExtent()));
    }
}
