package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.drinks.DrinksCarouselPresenter;

/**
 * Static provider that hands the component the drinks carousel view taken from the activity
 * module.
 */
public final class NavGeofenceProvider implements tj.a_2 {
  public static DrinksCarouselPresenter.DrinksView provideNavGeofence(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideMyWayService());
  }
}
