package com.gallavex.mobile.subwayapp03.ui.order;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;

/**
 * Gives the module's favorite item to FavoritesPresenter, after passing it through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class FavoriteItemProvider implements dagger.internal.Factory {
    public static FreshFavoriteItem provideFavoriteItem(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getFavoriteItem());
    }
}
