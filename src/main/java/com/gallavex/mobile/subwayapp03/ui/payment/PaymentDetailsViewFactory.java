package com.gallavex.mobile.subwayapp03.ui.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.paymentdetails.PaymentDetailsPresenter;

/**
 * Supplies the payment details view from the module and fails if the module returns null.
 */
public final class PaymentDetailsViewFactory implements Factory<PaymentDetailsPresenter.PaymentDetailsView> {
    private final PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance;

    public PaymentDetailsViewFactory(PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public PaymentDetailsPresenter.PaymentDetailsView get() {
        return providePaymentDetailsView(instance);
    }

    public static PaymentDetailsPresenter.PaymentDetailsView providePaymentDetailsView(
            PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideObleBexRouter());
    }
}
