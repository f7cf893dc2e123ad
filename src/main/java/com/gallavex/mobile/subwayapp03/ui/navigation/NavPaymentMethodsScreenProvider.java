/*
 * Bridges the bottom-nav module's payment methods screen into Dagger. get() forwards to a static
 * method, so code without a factory object can run the same module call and null check.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.payment3.PaymentMethodsPresenter;

/**
 * Static provider that hands the component the payment methods screen taken from the activity
 * module.
 */
public final class NavPaymentMethodsScreenProvider implements dagger.internal.Factory<PaymentMethodsPresenter.PaymentMethodsScreen> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavPaymentMethodsScreenProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public PaymentMethodsPresenter.PaymentMethodsScreen get() {
        // No result is cached, so every get() triggers a fresh providePaymentMethodsScreen call on
        // the module.
        return provideNavPaymentMethodsScreen(instance);
    }

  public static PaymentMethodsPresenter.PaymentMethodsScreen provideNavPaymentMethodsScreen(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.providePaymentMethodsScreen());
  }
}
