package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.storeproducts.StoreProductsPresenter;

/**
 * Static provider that hands the component the store products view taken from the activity module.
 */
public final class NavSearchProvider implements dagger.internal.Factory {
  public static StoreProductsPresenter.StoreProductsView provideNavSearch(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideGiftCardService());
  }
}
