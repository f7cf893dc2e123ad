/*
 * Turns the bottom-nav module's navigation view into a Dagger factory. get() forwards to a static
 * method that calls the module and refuses a null result.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Static provider that hands the component the navigation view taken from the activity module.
 */
public final class NavigationViewProvider implements dagger.internal.Factory<NavigationPresenter.NavigationView> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavigationViewProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public NavigationPresenter.NavigationView get() {
        return provideNavigationView(instance);
    }

  public static NavigationPresenter.NavigationView provideNavigationView(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    // checkNotNullFromProvides throws a NullPointerException on null and otherwise returns the
    // same reference.
    return checkNotNullFromProvides(instance.provideNavigationView());
  }
}
