package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.checkout.CheckoutPresenter;

/**
 * Static provider that hands the bottom navbar component the checkout bag view taken from the
 * activity module.
 */
public final class NavParamsProvider implements dagger.internal.Factory {
  public static CheckoutPresenter.BagView provideNavParams(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    // The value is passed through d before it is returned; callers get d's result, not the raw
    // module value.
    return checkNotNullFromProvides(instance.provideNavigator());
  }
}
