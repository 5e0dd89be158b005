package com.daltevex.timer;

/**
 * TimerControl allows control over a running timer: stopping it, and triggering events.
 */
public interface TimerControl extends Runnable
{
	/**
	 * Requests a timer event; an event that is already scheduled gets postponed.
	 */
	void trigger();

	/**
	 * Requests the timer loop to stop after its current iteration.
	 * It can be launched back with another call to <code>run()</code>.
	 */
	void stop();
}
