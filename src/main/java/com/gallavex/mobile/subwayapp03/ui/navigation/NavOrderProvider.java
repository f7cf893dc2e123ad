package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Static provider that hands the component the rewards2 view taken from the activity module.
 */
public final class NavOrderProvider implements dagger.internal.Factory {
  public static app.rewards2.RewardsPresenter.RewardsView provideNavOrder(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideOrderService());
  }
}
