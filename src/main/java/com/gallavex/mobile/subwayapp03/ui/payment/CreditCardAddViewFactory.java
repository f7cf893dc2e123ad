/*
 * Wraps one module method as a Factory for the credit card add presenter's view. get() passes the
 * module stored at construction to the static provider, which calls the module afresh on every
 * request; nothing here keeps the result.
 */
package com.gallavex.mobile.subwayapp03.ui.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.payment.bankcard.CreditCardAddPresenter;

/**
 * Supplies the credit card form view from the module and fails if the module returns null.
 */
public final class CreditCardAddViewFactory implements Factory<CreditCardAddPresenter.CreditCardAddView> {
    private final PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance;

    public CreditCardAddViewFactory(PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public CreditCardAddPresenter.CreditCardAddView get() {
        return provideCreditCardAddView(instance);
    }

    public static CreditCardAddPresenter.CreditCardAddView provideCreditCardAddView(
            PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        // A null result throws a NullPointerException at this point instead of reaching the
        // presenter later.
        return Preconditions.checkNotNullFromProvides(instance.provideCreditCardAddView());
    }
}
