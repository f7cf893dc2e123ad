/*
 * Serves the view for the payment details package's PaymentMethodsPresenter, written with its full
 * package name because a presenter of the same simple name exists in app.payment2. get() forwards
 * the stored module to the static provider, which calls the module anew each time.
 */
package com.gallavex.mobile.subwayapp03.ui.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the payment details view from the module and fails if the module returns null.
 */
public final class PaymentMethodsViewFactory implements Factory<app.paymentdetails.PaymentMethodsPresenter.PaymentMethodsView> {
    private final PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance;

    public PaymentMethodsViewFactory(PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public app.paymentdetails.PaymentMethodsPresenter.PaymentMethodsView get() {
        return providePaymentMethodsView(instance);
    }

    public static app.paymentdetails.PaymentMethodsPresenter.PaymentMethodsView providePaymentMethodsView(
            PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsView());
    }
}
