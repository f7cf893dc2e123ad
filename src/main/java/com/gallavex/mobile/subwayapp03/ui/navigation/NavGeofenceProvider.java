package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.drinks.DrinksCarouselPresenter;

/**
 * Static provider that hands the component the drinks carousel view taken from the activity
 * module.
 */
public final class NavGeofenceProvider implements dagger.internal.Factory {
  public static DrinksCarouselPresenter.DrinksView provideNavGeofence(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideMyWayService());
  }
}
