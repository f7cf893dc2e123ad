package com.gallavex.mobile.subwayapp03.ui.order;

import app.storeproducts.StoreProductsPresenter;

/**
 * The module's menu list presenter serves as the store products view.
 */
public final class ItemProvider implements dagger.internal.Factory {
    public static StoreProductsPresenter.StoreProductsView provideItem(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMenuListPresenter());
    }
}
