/*
 * Dagger factory for the purchase history presenter: on every get, the view and the five platform
 * objects captured at construction go to the static create, which builds a fresh presenter each
 * time, so no presenter instance is shared between calls.
 */
package com.gallavex.mobile.subwayapp03.ui.account.purchasehistory;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import dagger.internal.Factory;

/**
 * Builds the presenter for the purchase history screen. Each call passes the view and its platform
 * dependencies straight through to the constructor.
 */
public final class PurchaseHistoryPresenterFactory implements Factory<PurchaseHistoryPresenter> {
    /**
     * Held as plain objects rather than providers, so every presenter this factory builds shares
     * the same view, platforms, storage and analytics manager.
     */
    private final PurchaseHistoryPresenter.PurchaseHistoryView view;
    private final AzurePlatform azurePlatform;
    private final OrderPlatform orderPlatform;
    private final Storage storage;
    private final AnalyticsManager analyticsManager;
    private final LocationPlatform locationPlatform;

    public PurchaseHistoryPresenterFactory(PurchaseHistoryPresenter.PurchaseHistoryView view, AzurePlatform azurePlatform, OrderPlatform orderPlatform, Storage storage, AnalyticsManager analyticsManager, LocationPlatform locationPlatform) {
        this.view = view;
        this.azurePlatform = azurePlatform;
        this.orderPlatform = orderPlatform;
        this.storage = storage;
        this.analyticsManager = analyticsManager;
        this.locationPlatform = locationPlatform;
    }

    @Override
    public PurchaseHistoryPresenter get() {
        return create(view, azurePlatform, orderPlatform, storage, analyticsManager, locationPlatform);
    }


    /**
     * Static so component code can build the presenter from its own arguments without a factory;
     * the arguments reach the constructor in the same order, with no null checks.
     */
    public static PurchaseHistoryPresenter create(PurchaseHistoryPresenter.PurchaseHistoryView view, AzurePlatform azurePlatform, OrderPlatform orderPlatform, Storage storage, AnalyticsManager analyticsManager, LocationPlatform locationPlatform) {
        return new PurchaseHistoryPresenter(view, azurePlatform, orderPlatform, storage, analyticsManager, locationPlatform);
    }
}
