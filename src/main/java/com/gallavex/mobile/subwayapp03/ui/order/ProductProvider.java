package com.gallavex.mobile.subwayapp03.ui.order;

import app.combo.ProductCustomizerPresenter;

/**
 * The module's cart summary is used as the combo view for the customizer.
 */
public final class ProductProvider implements tj.a_2 {
    public static ProductCustomizerPresenter.ComboView provideProduct(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.provideCartSummary());
    }
}
