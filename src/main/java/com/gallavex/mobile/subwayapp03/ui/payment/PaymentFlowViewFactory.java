/*
 * Exposes the module's payment flow view as a Dagger Factory for the payment controller. The
 * static provider does the work, so it can be called with any module. get() forwards the stored
 * module, and each call reaches the module again with no caching.
 */
package com.gallavex.mobile.subwayapp03.ui.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


/**
 * Supplies the payment flow's own view from the module and fails if the module returns null.
 */
public final class PaymentFlowViewFactory implements Factory<PaymentController.PaymentFlowView> {
    private final PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance;

    public PaymentFlowViewFactory(PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public PaymentController.PaymentFlowView get() {
        return providePaymentFlowView(instance);
    }

    public static PaymentController.PaymentFlowView providePaymentFlowView(
            PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePaymentFlowView());
    }
}
