package com.gallavex.mobile.subwayapp03.ui.order;

import app.combo.ProductCustomizerPresenter;

/**
 * The module's cart summary is used as the combo view for the customizer.
 */
public final class ComboViewProvider implements dagger.internal.Factory<ProductCustomizerPresenter.ComboView> {
    private final OrderActivity.OrderComponent.Module module;

    public ComboViewProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public ProductCustomizerPresenter.ComboView get() {
        return provideComboView(module);
    }

    public static ProductCustomizerPresenter.ComboView provideComboView(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideComboView());
    }
}
