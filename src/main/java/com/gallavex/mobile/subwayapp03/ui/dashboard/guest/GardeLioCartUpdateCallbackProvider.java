/*
 * Supplies the cart update callback to the dependency graph by asking the GardeLio activity module
 * for it on every request.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.productdetails.ProductDetailsPresenter;

public final class GardeLioCartUpdateCallbackProvider implements Factory<ProductDetailsPresenter.CartUpdateCallback> {
    /**
     * The module every get() call reads from; it is set once and nothing is cached here, so any
     * reuse of the callback is up to the module.
     */
    private final GardeLioActivity.GardeLioComponent.ActivityModule module;

    public GardeLioCartUpdateCallbackProvider(GardeLioActivity.GardeLioComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public ProductDetailsPresenter.CartUpdateCallback get() {
        return provideDependency(module);
    }

  /**
   * Returns the module's cart update callback; a null result fails the
   * check.
   */
  public static ProductDetailsPresenter.CartUpdateCallback provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions.checkNotNull(module.provideCartUpdateCallback());
  }
}
