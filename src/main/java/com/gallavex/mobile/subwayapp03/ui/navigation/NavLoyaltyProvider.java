package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.loyalty.rewards.ScanToPayPresenter;

/**
 * Static provider that hands the component the scan to pay modal view taken from the activity
 * module.
 */
public final class NavLoyaltyProvider implements dagger.internal.Factory {
  public static ScanToPayPresenter.RewardsModalView provideNavLoyalty(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.providePaymentService());
  }
}
