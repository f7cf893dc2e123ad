package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.storeproducts.StoreProductsPresenter;

/**
 * Static provider that hands the component the store products view taken from the activity module.
 */
public final class NavSearchProvider implements tj.a_2 {
  public static StoreProductsPresenter.StoreProductsView provideNavSearch(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideGiftCardService());
  }
}
