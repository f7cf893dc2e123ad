package com.norvavo.android.util;

import java.util.concurrent.CountDownLatch;

/**
 * Common functionality
 *
 */
public final class Common {

  /**
   * Ignores {@link InterruptedException} when waiting on a {@link CountDownLatch}.
   *
   * @param wait A {@link CountDownLatch} to wait on
   */
  public static void waitOnLatch(final CountDownLatch wait) {
    if (wait == null) {
      throw new IllegalArgumentException("Countdown latch must not be null");
    }

    while (true) {
      try {
        wait.await();
        break;
      } catch (InterruptedException e) {
        // ignore
      }
    }
  }

  /**
   * Unused constructor.
   */
  private Common() {
    // not used
  }

  /**
   * Gets the current unix time stamp in seconds
   * @return current time stamp
   */
  public static long getCurrentTimestamp() {
    return (long) (System.currentTimeMillis() / 1000.0);
  }
}
