/*
 * Provides the category products view to Dagger. get() goes through a static helper, which asks
 * the bottom-nav module for the view and applies Dagger's non-null check to the result.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.menu.CategoryPresenter;

/**
 * Static provider that hands the component the category products view taken from the activity
 * module.
 */
public final class NavProductsViewProvider implements dagger.internal.Factory<CategoryPresenter.ProductsView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavProductsViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public CategoryPresenter.ProductsView get() {
        return provideNavProductsView(instance);
    }

  public static CategoryPresenter.ProductsView provideNavProductsView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    // A null return from provideProductsView becomes a NullPointerException at this point.
    return checkNotNullFromProvides(instance.provideProductsView());
  }
}
