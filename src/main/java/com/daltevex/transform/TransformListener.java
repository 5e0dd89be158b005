package com.daltevex.transform;

/**
 * TransformListener is informed of changes of the world-to-screen coordinates transformation such as scrolling.
 */
public interface TransformListener
{
	/**
	 * Called after any change of the transform, such as a resize or a change of the world range.
	 */
	void transformChanged(final TransformEvent e);
}
