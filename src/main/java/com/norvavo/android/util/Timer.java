package com.norvavo.android.util;

import com.norvavo.android.log.LibLog;

/**
 * A simple timer to figure out how much time something takes.
 *
 */
public class Timer {
  long start;

  public void stop(String prefix) {
    final long elapsed = System.currentTimeMillis() - start;
    LibLog.log("TIMER", String.format("%s timer says: %d", prefix, elapsed));
    start = 0;
  }

  public void start() {
    start = System.currentTimeMillis();
  }
}
