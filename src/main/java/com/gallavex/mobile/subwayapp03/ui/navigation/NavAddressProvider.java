package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.loyalty.rewards.ScanToEarnPresenter;

/**
 * Static provider that hands the component the scan to earn view taken from the activity module.
 */
public final class NavAddressProvider implements tj.a_2 {
  public static ScanToEarnPresenter.ScanToEarnView provideNavAddress(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideAccountService());
  }
}
