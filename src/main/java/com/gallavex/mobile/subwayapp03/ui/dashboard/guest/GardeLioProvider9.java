package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import checks.Preconditions2;
import di.Factory;
import app.drinks.DrinksCarouselPresenter;

public final class GardeLioProvider9 implements Factory {
  /**
   * Returns the module's offer repository as the drinks view; a null result fails the check.
   */
  public static DrinksCarouselPresenter.DrinksView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions2.checkNotNull(module.provideOfferRepository());
  }
}
