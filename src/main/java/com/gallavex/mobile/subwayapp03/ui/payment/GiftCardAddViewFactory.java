/*
 * Turns the module's gift card add view method into a Dagger Factory for the add gift card
 * presenter. get() and the static provider share one path, so both check the module's result and
 * neither caches it.
 */
package com.gallavex.mobile.subwayapp03.ui.payment;

import dagger.internal.Preconditions;
import app.giftcard.AddGiftCardPresenter;
import dagger.internal.Factory;

/**
 * Supplies the gift card view from the module and fails if the module returns null.
 */
public final class GiftCardAddViewFactory implements Factory<AddGiftCardPresenter.GiftCardAddView> {
    /**
     * Fixed at construction; every get() calls this module.
     */
    private final PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance;

    public GiftCardAddViewFactory(PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public AddGiftCardPresenter.GiftCardAddView get() {
        return provideGiftCardAddView(instance);
    }

  public static AddGiftCardPresenter.GiftCardAddView provideGiftCardAddView(
      PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGiftCardAddView());
  }
}
