/*
 * Dagger factory for the module's product details response. It is fetched from getProductDetails()
 * on each get(), with nothing stored between calls.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;

/**
 * Passes the module's product details response to FavoritesPresenter, after passing it through
 * dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class ProductDetailsProvider implements dagger.internal.Factory<FreshProductDetailsResponse> {
    private final OrderActivity.OrderComponent.Module module;

    public ProductDetailsProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public FreshProductDetailsResponse get() {
        return provideProductDetails(module);
    }

    /**
     * OrderComponentImpl.provideFavoritesPresenter calls this static method directly. A null
     * response throws here, so no FavoritesPresenter is built without details.
     */
    public static FreshProductDetailsResponse provideProductDetails(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getProductDetails());
    }
}
