package com.gallavex.mobile.subwayapp03.ui.order;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;

/**
 * Gives the module's favorite item to FavoritesPresenter, after passing it through fj.b_2.d.
 */
public final class FavoriteItemProvider implements tj.a_2 {
    public static FreshFavoriteItem provideFavoriteItem(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.getFavoriteItem());
    }
}
