package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.checkout.CheckoutPresenter;

/**
 * Static provider that hands the bottom navbar component the checkout bag view taken from the
 * activity module.
 */
public final class NavParamsProvider implements tj.a_2 {
  public static CheckoutPresenter.BagView provideNavParams(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    // The value is passed through d before it is returned; callers get d's result, not the raw
    // module value.
    return d(instance.provideNavigator());
  }
}
