/*
 * Turns the bottom-nav module's deals view into a Dagger factory. get() delegates to the static
 * provideNavDealsView, which calls the module and rejects a null result with a
 * NullPointerException.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.deals.DealsPresenter;

/**
 * Static provider that hands the component the deals view taken from the activity module.
 */
public final class NavDealsViewProvider implements dagger.internal.Factory<DealsPresenter.DealsView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavDealsViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public DealsPresenter.DealsView get() {
        // Each call reaches the module again, and nothing is stored between calls.
        return provideNavDealsView(instance);
    }

  public static DealsPresenter.DealsView provideNavDealsView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideDealsView());
  }
}
