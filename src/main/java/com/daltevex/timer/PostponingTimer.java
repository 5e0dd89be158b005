package com.daltevex.timer;

import java.util.ArrayList;
import java.util.List;

/**
 * PostponingTimer runs onTimer events after a user-defined delay unless it was told to postpone firing.
 */
public class PostponingTimer implements TimerControl {


  private final int delay;
  private boolean locked;
  private boolean aborted;
  private boolean scheduled;
  private boolean mutexed;
  private final Object runMonitor;
  private final Object lockMonitor;
  private final Object timerMonitor;
  /**
   * Starts as stopped until run is called; run then loops until stop is set.
   */
  private boolean stopped = true;
  private final List listeners;

  public PostponingTimer(int delay) {
    this.delay = delay;
    // Starts locked so run blocks in lock until the first trigger.
    locked = true;
    scheduled = false;
    aborted = false;
    mutexed = false;
    runMonitor = new Object();
    lockMonitor = new Object();
    timerMonitor = new Object();
    listeners = new ArrayList();
  }

  public PostponingTimer(int delay, TimerListener l) {
    this(delay);
    addListener(l);
  }

  /**
   * Runs the timer loop: waits for a trigger, then waits until the delay passes without being postponed,
   * and notifies the listeners. Delivery waits as long as the mutexed flag is set.
   */
  public void run() {
    stopped = false;
    while (!stopped) {
      // Blocks until trigger unlocks or stop wakes it, then locks again so each trigger starts at
      // most one countdown.
      lock();
      if (stopped) break;
      awaitDelay();
      try {
        synchronized (runMonitor) {
          while (mutexed) {
            // Delivery is held back while mutexed is set; awaitDelay clears it when the delay
            // passes.
            runMonitor.wait();
          }
        }
        fire();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Starts the countdown to a timer event, or postpones the event if one is already scheduled.
   */
  public void trigger() {
    // While a countdown runs, a trigger restarts the wait instead of queueing another event.
    synchronized (timerMonitor) {
      if (scheduled) {
        abort();
      } else {
        unlock();
      }
    }
  }

  private void awaitDelay() {
    try {
      synchronized (timerMonitor) {
        scheduled = true;
        while (scheduled) {
          // Each abort wakes this wait early and starts a new full delay, so listeners fire only
          // after delay milliseconds with no trigger.
          timerMonitor.wait(delay);
          if (!aborted) {
            synchronized (runMonitor) {
              mutexed = false;
              runMonitor.notifyAll();
              scheduled = false;
            }
          } else {
            // The flag is cleared so the next wait counts as a fresh delay.
            aborted = false;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void abort() {
    synchronized (timerMonitor) {
      aborted = true;
      timerMonitor.notify();
    }
  }

  private void lock() {
    synchronized (lockMonitor) {
      while (locked && !stopped) {
        try {
          lockMonitor.wait();
        } catch (InterruptedException e) {
          // An interrupt ends the timer as stop does.
          stopped = true;
        }
      }
      // Set again inside the monitor so the next pass of run waits for a new trigger.
      locked = true;
    }
  }

  private void unlock() {
    synchronized (lockMonitor) {
      locked = false;
      lockMonitor.notifyAll();
    }
  }

  private void fire() {
    notifyListeners();
  }

  public void addListener(final TimerListener l) {
    listeners.add(l);
  }

  private void notifyListeners() {
    // Listeners run on the thread that calls run, one after another.
    for (Object listener : listeners) {
      final TimerListener l = (TimerListener) listener;
      l.onTimer();
    }
  }

  public void stop() {
    // Wakes a loop that waits for a trigger; a running countdown still ends with its delivery.
    stopped = true;
    synchronized (lockMonitor) {
      lockMonitor.notifyAll();
    }
  }


  @Override
  public String toString() {
    return "PostponingTimer{" +
           "delay=" + delay +
           ", isLocked=" + locked +
           ", isAborted=" + aborted +
           ", isScheduled=" + scheduled +
           ", isMutexed=" + mutexed +
           ", stopped=" + stopped +
           '}';
  }
}
