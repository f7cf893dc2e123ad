/*
 * Provides the payment method presenter's router, taken from the activity module, through Dagger's
 * Factory interface. get() forwards to the static provider with the module held since
 * construction. Each call asks the module again, and no result is kept between calls.
 */
package com.gallavex.mobile.subwayapp03.ui.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.payment.method.PaymentMethodPresenter;

/**
 * Supplies the payment method view from the module and fails if the module returns null.
 */
public final class PaymentMethodRouterFactory implements Factory<PaymentMethodPresenter.PaymentMethodRouter> {
    /**
     * Set once in the constructor and never replaced.
     */
    private final PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance;

    public PaymentMethodRouterFactory(PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public PaymentMethodPresenter.PaymentMethodRouter get() {
        return providePaymentMethodRouter(instance);
    }

    public static PaymentMethodPresenter.PaymentMethodRouter providePaymentMethodRouter(
            PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodRouter());
    }
}
