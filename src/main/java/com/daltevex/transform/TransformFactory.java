package com.daltevex.transform;

import java.awt.geom.AffineTransform;

/**
 * TransformFactory creates an affine transform based on individual axis transforms.
 */
public class TransformFactory
{
	/**
	 * Returns a world-to-screen coordinates affine transform.
	 *
	 * @param xTransform the horizontal axis transform
	 * @param yTransform the vertical axis transform
	 */
	public static AffineTransform createTransform(final Transform xTransform, final Transform yTransform)
	{
		// When inverted, the y scale stays positive and screen y grows with world y.
		if (yTransform.isInverted())
		{
			// A world range of zero gives an infinite scale.
			final double xScale = xTransform.getScreenSize() / xTransform.getWorldRange();
			final double yScale = yTransform.getScreenSize() / yTransform.getWorldRange();
			final AffineTransform at = new AffineTransform();
			at.setToScale(xScale, yScale);
			at.translate(-xTransform.getWorldMin(), -yTransform.getWorldMin());
			return at;
		}
		else
		{
			// y axis points up: flip it and shift by the screen height
			final double xScale = xTransform.getScreenSize() / xTransform.getWorldRange();
			final double yScale = yTransform.getScreenSize() / yTransform.getWorldRange();
			final double tx =  - xTransform.getWorldMin() * xScale;
			// World minimum maps to y equal to the screen size and world maximum to 0. For
			// example, with min 0, range 10 and size 100, world 10 maps to 0.
			final double ty = yTransform.getWorldMin() * yScale + yTransform.getScreenSize();
			return new AffineTransform(xScale, 0., 0., -yScale, tx, ty);
		}
	}
}
