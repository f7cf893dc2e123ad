package com.gallavex.mobile.subwayapp03.ui.order;

import app.storeproducts.StoreProductsPresenter;

/**
 * The module's menu list presenter serves as the store products view.
 */
public final class ItemProvider implements tj.a_2 {
    public static StoreProductsPresenter.StoreProductsView provideItem(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.provideMenuListPresenter());
    }
}
