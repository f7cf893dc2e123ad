package com.gallavex.mobile.subwayapp03.ui.order;

import favorites.FavoritesPresenter;

/**
 * The module's product presenter serves as the favorites screen.
 */
public final class PricingProvider implements tj.a_2 {
    public static FavoritesPresenter.FavoritesScreen providePricing(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.provideProductPresenter());
    }
}
