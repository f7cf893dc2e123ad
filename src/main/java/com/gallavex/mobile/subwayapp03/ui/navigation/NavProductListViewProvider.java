/*
 * Lets Dagger obtain the product cart list view from the bottom-nav module. get() delegates to
 * provideNavProductListView, which calls the module and throws a NullPointerException instead of
 * returning null.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.cart.ProductCartPresenter;

/**
 * Static provider that hands the bottom navbar component the product cart list view taken from the
 * activity module.
 */
public final class NavProductListViewProvider implements dagger.internal.Factory<ProductCartPresenter.ProductListView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    /**
     * A null module passed here surfaces only later, as a NullPointerException when get() calls
     * it.
     */
    public NavProductListViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public ProductCartPresenter.ProductListView get() {
        return provideNavProductListView(instance);
    }

  public static ProductCartPresenter.ProductListView provideNavProductListView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideProductListView());
  }
}
