/*
 * Exposes the bottom-nav module's loyalty rewards view as a Dagger factory. get() and the static
 * provideNavLoyaltyRewardsView run the same code: a module call, then a null check that throws a
 * NullPointerException.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.loyalty.RewardsPresenter;

/**
 * Static provider that hands the component the loyalty rewards view taken from the activity
 * module.
 */
public final class NavLoyaltyRewardsViewProvider implements dagger.internal.Factory<RewardsPresenter.RewardsView> {
    /**
     * Final and set only by the constructor, so each factory stays bound to one module object.
     */
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavLoyaltyRewardsViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public RewardsPresenter.RewardsView get() {
        return provideNavLoyaltyRewardsView(instance);
    }

  public static RewardsPresenter.RewardsView provideNavLoyaltyRewardsView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideLoyaltyRewardsView());
  }
}
