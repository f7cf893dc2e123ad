/*
 * Supplies the store products view to Dagger. get() calls provideNavStoreProductsView, a static
 * helper that can also be used without a factory instance; it asks the bottom-nav module for the
 * view and null-checks it.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.storeproducts.StoreProductsPresenter;

/**
 * Static provider that hands the component the store products view taken from the activity module.
 */
public final class NavStoreProductsViewProvider implements dagger.internal.Factory<StoreProductsPresenter.StoreProductsView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavStoreProductsViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public StoreProductsPresenter.StoreProductsView get() {
        return provideNavStoreProductsView(instance);
    }

  public static StoreProductsPresenter.StoreProductsView provideNavStoreProductsView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    // Returns the module's object unchanged unless it is null, in which case a
    // NullPointerException is thrown.
    return checkNotNullFromProvides(instance.provideStoreProductsView());
  }
}
