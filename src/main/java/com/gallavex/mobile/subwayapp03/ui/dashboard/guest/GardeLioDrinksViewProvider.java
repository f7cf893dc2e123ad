/*
 * Hands the drinks carousel's view to the dependency graph, taking it from the GardeLio activity
 * module each time one is asked for.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.drinks.DrinksCarouselPresenter;

public final class GardeLioDrinksViewProvider implements Factory<DrinksCarouselPresenter.DrinksView> {
    private final GardeLioActivity.GardeLioComponent.ActivityModule module;

    public GardeLioDrinksViewProvider(GardeLioActivity.GardeLioComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public DrinksCarouselPresenter.DrinksView get() {
        // Nothing is cached: every call goes back to the module, so whether the same view comes
        // back depends on the module.
        return provideDependency(module);
    }

  /**
   * Returns the module's drinks view; a null result fails the check.
   */
  public static DrinksCarouselPresenter.DrinksView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions.checkNotNull(module.provideDrinksView());
  }
}
