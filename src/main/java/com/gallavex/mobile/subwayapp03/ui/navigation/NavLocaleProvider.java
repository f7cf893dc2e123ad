package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.productdetails.ProductDetailsPresenter;

/**
 * Static provider that hands the component the product details cart update callback taken from the
 * activity module.
 */
public final class NavLocaleProvider implements dagger.internal.Factory {
  public static ProductDetailsPresenter.CartUpdateCallback provideNavLocale(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideStoreFinderService());
  }
}
