package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

/**
 * Static provider that hands the component the rewards2 view taken from the activity module.
 */
public final class NavOrderProvider implements tj.a_2 {
  public static app.rewards2.RewardsPresenter.RewardsView provideNavOrder(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideOrderService());
  }
}
