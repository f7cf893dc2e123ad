package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import app.payment3.PaymentMethodsPresenter;

/**
 * Static provider that hands the component the payment methods screen taken from the activity
 * module.
 */
public final class NavSessionProvider implements tj.a_2 {
  public static PaymentMethodsPresenter.PaymentMethodsScreen provideNavSession(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideCartService());
  }
}
