package com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

/**
 * Creates a new presenter on each call; the caller then injects the session into it.
 */
public final class StoreDetailPresenterFactory implements dagger.internal.Factory {
    public static StoreDetailsPresenter create(StoreDetailsPresenter.StoreDetailsView view, AzurePlatform azurePlatform, LocationPlatform locationPlatform, OrderPlatform orderPlatform, Storage storage, AnalyticsManager analyticsManager) {
        return new StoreDetailsPresenter(view, azurePlatform, locationPlatform, orderPlatform, storage, analyticsManager);
    }

}
