package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.loyalty.rewards.ScanToPayPresenter;

/**
 * Static provider that hands the component the scan to pay modal view taken from the activity
 * module.
 */
public final class NavLoyaltyProvider implements tj.a_2 {
  public static ScanToPayPresenter.RewardsModalView provideNavLoyalty(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.providePaymentService());
  }
}
