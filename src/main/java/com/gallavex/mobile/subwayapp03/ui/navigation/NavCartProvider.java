package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.loyalty.RewardsPresenter;

/**
 * Static provider that hands the component the loyalty rewards view taken from the activity
 * module.
 */
public final class NavCartProvider implements tj.a_2 {
  public static RewardsPresenter.RewardsView provideNavCart(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideStoreRepository());
  }
}
