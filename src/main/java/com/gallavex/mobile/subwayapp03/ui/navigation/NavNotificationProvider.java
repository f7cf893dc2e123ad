package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.loyalty.MissingPointsPresenter;

/**
 * Static provider that hands the component the missing points screen taken from the activity
 * module.
 */
public final class NavNotificationProvider implements tj.a_2 {
  public static MissingPointsPresenter.MissingPointsScreen provideNavNotification(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideNotificationService());
  }
}
