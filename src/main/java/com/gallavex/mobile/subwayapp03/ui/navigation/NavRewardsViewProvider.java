/*
 * Exposes the rewards view type from the rewards2 package, named by its full package, as a Dagger
 * factory. get() calls a static helper that fetches the view from the bottom-nav module and
 * null-checks it.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Static provider that hands the component the rewards2 view taken from the activity module.
 */
public final class NavRewardsViewProvider implements dagger.internal.Factory<app.rewards2.RewardsPresenter.RewardsView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavRewardsViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public app.rewards2.RewardsPresenter.RewardsView get() {
        return provideNavRewardsView(instance);
    }

  public static app.rewards2.RewardsPresenter.RewardsView provideNavRewardsView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    // A null from the module surfaces here as a NullPointerException.
    return checkNotNullFromProvides(instance.provideRewardsView());
  }
}
