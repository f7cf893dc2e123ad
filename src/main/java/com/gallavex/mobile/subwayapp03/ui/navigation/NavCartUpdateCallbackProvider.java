/*
 * Wraps the bottom-nav activity module as a Dagger factory for the product details cart update
 * callback. get() and the static method run the same module call and null check, so calling either
 * gives the same result.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.productdetails.ProductDetailsPresenter;

/**
 * Static provider that hands the component the product details cart update callback taken from the
 * activity module.
 */
public final class NavCartUpdateCallbackProvider implements dagger.internal.Factory<ProductDetailsPresenter.CartUpdateCallback> {
    /**
     * Set once in the constructor and read on every get().
     */
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavCartUpdateCallbackProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public ProductDetailsPresenter.CartUpdateCallback get() {
        return provideNavCartUpdateCallback(instance);
    }

  public static ProductDetailsPresenter.CartUpdateCallback provideNavCartUpdateCallback(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null;
    // otherwise it returns the value unchanged.
    return checkNotNullFromProvides(instance.provideCartUpdateCallback());
  }
}
