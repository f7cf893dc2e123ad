package com.gallavex.mobile.subwayapp03.ui.order;

import app.combo.ProductCustomizerPresenter;

/**
 * The module's cart summary is used as the combo view for the customizer.
 */
public final class ProductProvider implements dagger.internal.Factory {
    public static ProductCustomizerPresenter.ComboView provideProduct(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCartSummary());
    }
}
