/*
 * Supplies the GardeLio view to the dependency graph from the activity module, checked for null.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GardeLioViewProvider implements Factory<GardeLio.GardeLioView> {
    private final GardeLioActivity.GardeLioComponent.ActivityModule module;

    public GardeLioViewProvider(GardeLioActivity.GardeLioComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public GardeLio.GardeLioView get() {
        // Each request calls the module again; a null return throws before it reaches the caller.
        return provideDependency(module);
    }

  /**
   * Returns the module's dashboard view; a null result fails the check.
   */
  public static GardeLio.GardeLioView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions.checkNotNull(module.provideGardeLioView());
  }
}
