package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.cart.ProductCartPresenter;

/**
 * Static provider that hands the bottom navbar component the product cart list view taken from the
 * activity module.
 */
public final class NavPrefsProvider implements tj.a_2 {
  public static ProductCartPresenter.ProductListView provideNavPrefs(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideAuthFlow());
  }
}
