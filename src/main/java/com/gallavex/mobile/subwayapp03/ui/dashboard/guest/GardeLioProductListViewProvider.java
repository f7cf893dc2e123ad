/*
 * Supplies the cart presenter's product list view to the dependency graph from the GardeLio
 * activity module, checking it for null on each request.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import app.cart.ProductCartPresenter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GardeLioProductListViewProvider implements Factory<ProductCartPresenter.ProductListView> {
    private final GardeLioActivity.GardeLioComponent.ActivityModule module;

    /**
     * The module is stored as given; a null module only fails later, when get() calls into it.
     */
    public GardeLioProductListViewProvider(GardeLioActivity.GardeLioComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public ProductCartPresenter.ProductListView get() {
        return provideDependency(module);
    }

  /**
   * Returns the module's product list view; a null result fails the check.
   */
  public static ProductCartPresenter.ProductListView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions.checkNotNull(module.provideProductListView());
  }
}
