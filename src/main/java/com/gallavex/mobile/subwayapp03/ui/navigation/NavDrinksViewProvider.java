/*
 * Supplies the drinks carousel view to Dagger. get() forwards to a static helper, which calls the
 * held bottom-nav module and passes its result through Dagger's null check.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.drinks.DrinksCarouselPresenter;

/**
 * Static provider that hands the component the drinks carousel view taken from the activity
 * module.
 */
public final class NavDrinksViewProvider implements dagger.internal.Factory<DrinksCarouselPresenter.DrinksView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavDrinksViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public DrinksCarouselPresenter.DrinksView get() {
        return provideNavDrinksView(instance);
    }

  public static DrinksCarouselPresenter.DrinksView provideNavDrinksView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    // A null from provideDrinksView ends in a NullPointerException here rather than being
    // injected.
    return checkNotNullFromProvides(instance.provideDrinksView());
  }
}
