/*
 * Provides the customizer combo view from the order component module to Dagger. get() forwards to
 * provideComboView, which calls the module and passes the result through Dagger's null check.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import app.combo.ProductCustomizerPresenter;

/**
 * Supplies the module's combo view for the customizer.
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
        // A null result becomes a NullPointerException rather than an injected null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideComboView());
    }
}
