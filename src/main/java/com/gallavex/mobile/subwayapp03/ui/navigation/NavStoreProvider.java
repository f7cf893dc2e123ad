package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

/**
 * Static provider that hands the component the navigation view taken from the activity module.
 */
public final class NavStoreProvider implements tj.a_2 {
  public static NavigationPresenter.NavigationView provideNavStore(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideBottomNavRouter());
  }
}
