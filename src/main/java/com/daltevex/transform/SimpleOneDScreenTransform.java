/*
 * Maps pixel positions to values inside the axis's visible window and back, with optional
 * half-margin offsets and inversion of either side. Changes to the axis reach this transform's
 * listeners through the relay, and so do screen size changes that actually alter the size.
 */
package com.daltevex.transform;

import com.daltevex.interval.DataAxis;
import com.daltevex.interval.IntervalListener;

/**
 * Simple implementation of ResizableTransform over a data axis.
 */
public class SimpleOneDScreenTransform extends TransformSupport
{
	private DataAxis world;
	private int screenMargins = 0;
	private int screenSize;
	private boolean invertDeviceCoordinates = false;
	private boolean invertWorldCoordinates = false;
	private final IntervalListener worldListener;

	public SimpleOneDScreenTransform(final DataAxis world, final int screenSize)
	{
		worldListener = new TransformRelay(this);
		this.world = world;
		world.addListener(worldListener);
		this.screenSize = screenSize;
	}

	public SimpleOneDScreenTransform(final DataAxis world, int screenSize, boolean invertDeviceCoordinates, boolean invertWorldCoordinates)
	{
		this(world, screenSize);
		this.invertDeviceCoordinates = invertDeviceCoordinates;
		this.invertWorldCoordinates = invertWorldCoordinates;
	}

	public double indexToWorld(int x)
	{
		// Subtracts half the margin, with integer division, then divides by the usable pixels
		// minus one. With size 101 and no margins, x=50 gives 0.5. For a window starting at 10
		// with extent 20, that maps to 20.
		double xZeroToOne = (double) (x - screenMargins / 2) /
							  (screenSize - screenMargins - 1);
		if (invertDeviceCoordinates) xZeroToOne = 1.0 - xZeroToOne;
		// Setting both inversion flags cancels them out.
		if (invertWorldCoordinates) xZeroToOne = 1.0 - xZeroToOne;
		return xZeroToOne * getWorldRange() + getWorldMin();
	}

	public int worldToIndex(double x)
	{
		// Converts a world value to a pixel with screenToWorld and truncates it toward zero.
		return (int) screenToWorld(x);
	}

	public double screenToWorld(double x)
	{
		// Inverse of indexToWorld: the window fraction is scaled to the usable pixels and shifted
		// by half the margin.
		double xZeroToOne = (x - getWorldMin()) / getWorldRange();
		if (invertWorldCoordinates) xZeroToOne = 1.0 - xZeroToOne;
		if (invertDeviceCoordinates) xZeroToOne = 1.0 - xZeroToOne;
		return xZeroToOne * (screenSize - screenMargins - 1) + screenMargins / 2;
	}

	public int getScreenSize()
	{
		return screenSize;
	}

	public double getWorldMin()
	{
		// When inverted, the window is mirrored inside the axis bounds. For example, minimum 0,
		// maximum 100, start 10 and extent 20 give 70 here and 90 for the maximum.
		if (invertWorldCoordinates) return world.getMinimum() + (world.getMaximum() - (world.getStart() + world.getExtent()));
		else return world.getStart();
	}

	public double getWorldMax()
	{
		if (invertWorldCoordinates) return world.getMinimum() + (world.getMaximum() - world.getStart());
		else return world.getStart() + world.getExtent();
	}

	public double getWorldRange()
	{
		return world.getExtent();
	}

	public boolean isInverted()
	{
		return invertWorldCoordinates;
	}

	public void setScreenSize(final int newSize)
	{
		// Listeners are told only when the size really changes.
		if (this.screenSize != newSize)
		{
			this.screenSize = newSize;
			fireChanged(new TransformEvent());
		}
	}

	@Override
	public String toString()
	{
		return "SimpleOneDScreenTransform{" +
			   "world=" + world +
			   ", screenMargins=" + screenMargins +
			   ", screenSize=" + screenSize +
			   ", invertDeviceCoordinates=" + invertDeviceCoordinates +
			   ", invertWorldCoordinates=" + invertWorldCoordinates +
			   '}';
	}
}
