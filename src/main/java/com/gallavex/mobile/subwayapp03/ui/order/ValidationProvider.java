package com.gallavex.mobile.subwayapp03.ui.order;

import app.menu.CategoryPresenter;

/**
 * The module's product customizer is used as the category products view.
 */
public final class ValidationProvider implements tj.a_2 {
    public static CategoryPresenter.ProductsView provideValidation(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.provideProductCustomizer());
    }
}
