/*
 * Dagger factory for the module's favorite item. Nothing is cached, so each get() reads
 * getFavoriteItem() afresh.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;

/**
 * Gives the module's favorite item to FavoritesPresenter, after passing it through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class FavoriteItemProvider implements dagger.internal.Factory<FreshFavoriteItem> {
    private final OrderActivity.OrderComponent.Module module;

    public FavoriteItemProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public FreshFavoriteItem get() {
        return provideFavoriteItem(module);
    }

    /**
     * Static so that OrderComponentImpl can call it directly without making a factory instance. A
     * null from the module throws here rather than inside the presenter.
     */
    public static FreshFavoriteItem provideFavoriteItem(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getFavoriteItem());
    }
}
