package com.gallavex.mobile.subwayapp03.ui.payment;

import di.Preconditions2;
import app.giftcard.AddGiftCardPresenter;
import provider.Factory;

/**
 * Supplies the gift card view from the module and fails if the module returns null.
 */
public final class PaymentRouterFactory implements Factory {
  public static AddGiftCardPresenter.GiftCardAddView providePaymentRouter(
      PaymentActivity.PaymentActivityComponent.PaymentActivityModule instance) {
    return Preconditions2.checkNotNullProvided(instance.provideCardRouter());
  }
}
