package com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import javax.inject.Provider;

/**
 * Creates a StoreDetailsPresenter from six providers. get draws one value from each provider on
 * every call and passes them to create, which builds a new presenter each time with no caching.
 * The component skips the providers and calls create with values it already holds.
 */
public final class StoreDetailPresenterFactory implements dagger.internal.Factory<StoreDetailsPresenter> {
    private final Provider<StoreDetailsPresenter.StoreDetailsView> viewProvider;
    private final Provider<AzurePlatform> azurePlatformProvider;
    private final Provider<LocationPlatform> locationPlatformProvider;
    private final Provider<OrderPlatform> orderPlatformProvider;
    private final Provider<Storage> storageProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public StoreDetailPresenterFactory(Provider<StoreDetailsPresenter.StoreDetailsView> viewProvider, Provider<AzurePlatform> azurePlatformProvider, Provider<LocationPlatform> locationPlatformProvider, Provider<OrderPlatform> orderPlatformProvider, Provider<Storage> storageProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        this.viewProvider = viewProvider;
        this.azurePlatformProvider = azurePlatformProvider;
        this.locationPlatformProvider = locationPlatformProvider;
        this.orderPlatformProvider = orderPlatformProvider;
        this.storageProvider = storageProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public StoreDetailsPresenter get() {
        // Argument order matches create's parameters; changing one side without the other would
        // pass services to the wrong parameters of the same type only where the types match, and
        // fail to compile elsewhere.
        return create(viewProvider.get(), azurePlatformProvider.get(), locationPlatformProvider.get(), orderPlatformProvider.get(), storageProvider.get(), analyticsManagerProvider.get());
    }

    public static StoreDetailsPresenter create(StoreDetailsPresenter.StoreDetailsView view, AzurePlatform azurePlatform, LocationPlatform locationPlatform, OrderPlatform orderPlatform, Storage storage, AnalyticsManager analyticsManager) {
        return new StoreDetailsPresenter(view, azurePlatform, locationPlatform, orderPlatform, storage, analyticsManager);
    }

}
