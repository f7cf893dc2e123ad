/*
 * Provides the GardeLio presenter's view to the dependency graph, read from the activity module on
 * every request.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GardeLioPresenterViewProvider implements Factory<GardeLioPresenter.GardeLioView> {
    /**
     * Held for the provider's whole lifetime.
     */
    private final GardeLioActivity.GardeLioComponent.ActivityModule module;

    public GardeLioPresenterViewProvider(GardeLioActivity.GardeLioComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public GardeLioPresenter.GardeLioView get() {
        // Delegates to the static method, which throws a NullPointerException rather than handing
        // a null view on.
        return provideDependency(module);
    }

  /**
   * Returns the module's guest dashboard view; a null result fails the
   * check.
   */
  public static GardeLioPresenter.GardeLioView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions.checkNotNull(module.provideGardeLioPresenterView());
  }
}
