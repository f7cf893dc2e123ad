/*
 * Dagger factory for the checkout presenter's bag view on the guest home: get() hands the stored
 * activity module to the static provider, which returns the module's bag view.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import app.checkout.CheckoutPresenter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GardeLioBagViewProvider implements Factory<CheckoutPresenter.BagView> {
    private final GardeLioActivity.GardeLioComponent.ActivityModule module;

    public GardeLioBagViewProvider(GardeLioActivity.GardeLioComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public CheckoutPresenter.BagView get() {
        // This goes back to the module on every call, and nothing is cached here.
        return provideDependency(module);
    }

  /**
   * Returns the module's checkout bag view; a null result fails the check.
   */
  public static CheckoutPresenter.BagView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions.checkNotNull(module.provideBagView());
  }
}
