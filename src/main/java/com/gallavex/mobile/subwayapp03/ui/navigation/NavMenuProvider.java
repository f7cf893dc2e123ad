package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.deals.DealsPresenter;

/**
 * Static provider that hands the component the deals view taken from the activity module.
 */
public final class NavMenuProvider implements tj.a_2 {
  public static DealsPresenter.DealsView provideNavMenu(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideLoyaltyService());
  }
}
