/*
 * Serves the stored payment methods screen from the activity module through Dagger's Factory
 * interface. The static provider carries the logic, so callers without a factory instance can use
 * it. get() hands it the stored module and, like the static path, keeps no copy of the result.
 */
package com.gallavex.mobile.subwayapp03.ui.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.payment2.PaymentMethodsPresenter;

/**
 * Supplies the stored payment methods view from the module and fails if the module returns null.
 */
public final class PaymentMethodsScreenFactory implements Factory<PaymentMethodsPresenter.PaymentMethodsScreen> {
    private final PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance;

    public PaymentMethodsScreenFactory(PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public PaymentMethodsPresenter.PaymentMethodsScreen get() {
        return providePaymentMethodsScreen(instance);
    }

    public static PaymentMethodsPresenter.PaymentMethodsScreen providePaymentMethodsScreen(
            PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsScreen());
    }
}
