package com.gallavex.mobile.subwayapp03.ui.order;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;

/**
 * Passes the module's product details response to FavoritesPresenter, after passing it through
 * fj.b_2.d.
 */
public final class ProductDetailsProvider implements tj.a_2 {
    public static FreshProductDetailsResponse provideProductDetails(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.getProductDetails());
    }
}
