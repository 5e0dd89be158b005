package com.daltevex.timer;

/**
 * Told when a PostponingTimer fires.
 */
public interface TimerListener {
  void onTimer();
}
