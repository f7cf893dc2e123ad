package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.productdetails.ProductDetailsPresenter;

/**
 * Static provider that hands the component the product details cart update callback taken from the
 * activity module.
 */
public final class NavLocaleProvider implements tj.a_2 {
  public static ProductDetailsPresenter.CartUpdateCallback provideNavLocale(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideStoreFinderService());
  }
}
