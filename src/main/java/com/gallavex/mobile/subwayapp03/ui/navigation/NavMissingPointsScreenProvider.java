/*
 * Feeds the missing points screen to Dagger. get() calls the static provideNavMissingPointsScreen,
 * which asks the bottom-nav module for the screen and returns it only if it is not null.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.loyalty.MissingPointsPresenter;

/**
 * Static provider that hands the component the missing points screen taken from the activity
 * module.
 */
public final class NavMissingPointsScreenProvider implements dagger.internal.Factory<MissingPointsPresenter.MissingPointsScreen> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavMissingPointsScreenProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public MissingPointsPresenter.MissingPointsScreen get() {
        return provideNavMissingPointsScreen(instance);
    }

  public static MissingPointsPresenter.MissingPointsScreen provideNavMissingPointsScreen(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    // On null, checkNotNullFromProvides throws a NullPointerException; a non-null screen is
    // returned as the same reference, with no wrapper.
    return checkNotNullFromProvides(instance.provideMissingPointsScreen());
  }
}
