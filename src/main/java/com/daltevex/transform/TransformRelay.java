/*
 * Forwards every interval change of the watched axis to the transform's listeners as a new empty
 * TransformEvent, whatever changed.
 */
package com.daltevex.transform;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;

class TransformRelay implements IntervalListener
{
	final SimpleOneDScreenTransform transform;

	TransformRelay(SimpleOneDScreenTransform transform)
	{
		this.transform = transform;
	}

	public void intervalChanged(final IntervalEvent e)
	{
		transform.fireChanged(new TransformEvent());
	}
}
