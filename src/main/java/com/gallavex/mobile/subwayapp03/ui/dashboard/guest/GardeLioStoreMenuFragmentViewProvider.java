/*
 * Provides the store menu presenter's fragment view to the dependency graph, taken from the
 * GardeLio activity module each time it is asked for.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.menu2.StoreMenuPresenter;

public final class GardeLioStoreMenuFragmentViewProvider implements Factory<StoreMenuPresenter.StoreMenuFragmentView> {
    private final GardeLioActivity.GardeLioComponent.ActivityModule module;

    public GardeLioStoreMenuFragmentViewProvider(GardeLioActivity.GardeLioComponent.ActivityModule module) {
        // Keeps the module it was built with; get() reads from it anew on every call, so the
        // module decides whether views are reused.
        this.module = module;
    }

    @Override
    public StoreMenuPresenter.StoreMenuFragmentView get() {
        return provideDependency(module);
    }

  /**
   * Returns the module's store menu fragment view; a null result fails
   * the check.
   */
  public static StoreMenuPresenter.StoreMenuFragmentView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions.checkNotNull(module.provideStoreMenuFragmentView());
  }
}
