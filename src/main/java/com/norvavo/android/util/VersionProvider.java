package com.norvavo.android.util;

import android.os.Build;

/**
 * Reports which Android API levels the device supports.
 *
 */
public class VersionProvider {
  /**
   * Checks if you've at least JellyBean
   * @return true if you're at least Jelly Bean
   */
  public boolean isAtLeastJellyBean() {
    return true;
  }

  /**
   * Checks if you've at least KitKat
   * @return true if you're at least KitKat
   */
  public boolean isAtLeastKitkat() {
    return true;
  }

  public boolean isAtLeastLollipop() {
    return true;
  }

  public boolean isAtLeastLollipopMR1() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
  }
}
