/*
 * Adapts the activity module's card form view method to Dagger's Factory interface for the bank
 * card add presenter. The static method lets generated code get the view without a factory object.
 * get() only calls it with the stored module, so each get() asks the module again and keeps
 * nothing.
 */
package com.gallavex.mobile.subwayapp03.ui.payment;

import app.payment.bankcard.BankCardAddPresenter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Bridges the module's card form view into BankCardAddPresenter and fails if the module returns
 * null.
 */
public final class CardFormViewFactory implements Factory<BankCardAddPresenter.CardFormView> {
    private final PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance;

    public CardFormViewFactory(PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public BankCardAddPresenter.CardFormView get() {
        return provideCardFormView(instance);
    }

  public static BankCardAddPresenter.CardFormView provideCardFormView(
      PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardFormView());
  }
}
