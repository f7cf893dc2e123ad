/*
 * Gives Dagger the favorites screen from the order component module. get() goes through the static
 * provideFavoritesScreen, where a null result throws a NullPointerException.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import favorites.FavoritesPresenter;

/**
 * Supplies the module's favorites screen.
 */
public final class FavoritesScreenProvider implements dagger.internal.Factory<FavoritesPresenter.FavoritesScreen> {
    private final OrderActivity.OrderComponent.Module module;

    /**
     * Stores the module for later get() calls; a null module fails only when get() runs.
     */
    public FavoritesScreenProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public FavoritesPresenter.FavoritesScreen get() {
        return provideFavoritesScreen(module);
    }

    public static FavoritesPresenter.FavoritesScreen provideFavoritesScreen(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFavoritesScreen());
    }
}
