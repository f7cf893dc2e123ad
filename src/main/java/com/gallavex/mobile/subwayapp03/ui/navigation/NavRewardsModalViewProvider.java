/*
 * Provides the scan to pay modal view to Dagger. get() forwards to provideNavRewardsModalView,
 * which calls provideRewardsModalView on the bottom-nav module and rejects null with a
 * NullPointerException.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.loyalty.rewards.ScanToPayPresenter;

/**
 * Static provider that hands the component the scan to pay modal view taken from the activity
 * module.
 */
public final class NavRewardsModalViewProvider implements dagger.internal.Factory<ScanToPayPresenter.RewardsModalView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavRewardsModalViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public ScanToPayPresenter.RewardsModalView get() {
        // Each get() repeats the module call, because this factory holds no instance of the view.
        return provideNavRewardsModalView(instance);
    }

  public static ScanToPayPresenter.RewardsModalView provideNavRewardsModalView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideRewardsModalView());
  }
}
