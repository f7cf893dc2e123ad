package com.gallavex.mobile.subwayapp03.ui.order;

import app.checkout.CheckoutPresenter;

/**
 * Exposes the module's order model as the checkout bag view, passed through fj.b_2.d.
 */
public final class CheckoutProvider implements tj.a_2 {
    public static CheckoutPresenter.BagView provideCheckout(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.provideOrderModel());
    }
}
