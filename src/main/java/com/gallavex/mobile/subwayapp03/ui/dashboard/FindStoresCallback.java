/*
 * Looks up stores for a location before reordering a favorite item from the dashboard. The item,
 * quantity, product details and refresh flag are held only so they can be passed to
 * DashboardPresenter.reorderFavorite once the store check passes. Only the first returned store is
 * checked. If it is closed, a dialog is shown whose confirmation removes the item from the cart
 * through StoreClosedCallback. If no store comes back, a generic error built from string resources
 * is shown. Platform errors are shown to the user and also sent to analytics.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.List;

import app.mvp.BasePresenter;
import app.util.CartUtils;

public class FindStoresCallback extends FindStoresInteraction {

    public final DashboardPresenter dashboardPresenter;
    public final FreshFavoriteItem.FavoriteItem item;
    /**
     * Boxed, so it may be null; it is passed to reorderFavorite unchanged.
     */
    public final Integer quantity;
    public final FreshProductDetailsResponse details;
    public final boolean refresh;
    /**
     * Used only to look up the title and message strings of the no-store error.
     */
    public final Context context;

    /**
     * Instantiates a new Find stores callback.
     *
     * @param dashboardPresenter the dashboard presenter
     * @param basePresenter      the base presenter
     * @param orderPlatform      the order platform
     * @param azurePlatform      the azure platform
     * @param tenant             the tenant
     * @param region             the region
     * @param latitude           the latitude
     * @param longitude          the longitude
     * @param item               the item
     * @param quantity           the quantity
     * @param details            the details
     * @param refresh            the refresh
     */
    public FindStoresCallback(DashboardPresenter dashboardPresenter, BasePresenter basePresenter, OrderPlatform orderPlatform, AzurePlatform azurePlatform, String tenant, String region, String latitude, String longitude, FreshFavoriteItem.FavoriteItem item, Integer quantity, FreshProductDetailsResponse details, boolean refresh, Context context) {
        super(basePresenter, orderPlatform, azurePlatform,  tenant,  region, latitude,  longitude);

        this.dashboardPresenter = dashboardPresenter;
        this.item = item;
        this.quantity = quantity;
        this.details = details;
        this.refresh = refresh;
        this.context = context;
    }

    @Override
    public void onStoresReturned(List<ROStore> storeList, String originLatitude, String originLongitude) {
        ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).hideLoading();
        ROStore store = null;
        // A null list and an empty list are handled alike: store stays null and the generic error
        // below is shown.
        if (storeList != null && !storeList.isEmpty()) store = storeList.get(0);
        if(store != null) {
            // A closed first store blocks the reorder; the dialog's callback keeps a reference to
            // this object so it can reach the presenter and the item.
            if(!store.isStoreOpen()){
                ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).showDialog(false, null, new StoreClosedCallback(FindStoresCallback.this));
            } else {
                dashboardPresenter.reorderFavorite(item, quantity, details, refresh);
            }
        } else {
            ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).showError(context.getString(R.string.alertdialog_default_title),context.getString(R.string.platform_default_message_unexpected_error_title));
        }
    }

    @Override
    public void onPlatformError(BasicResponse basicResponse) {
        ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).hideLoading();
        ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).showError(basicResponse.title, basicResponse.messageBody);
        // Tracked after the error is shown, with "dashboard" passed for both screen labels.
        CartUtils.trackErrorResponse(dashboardPresenter.getAnalyticsManager(), "dashboard", "dashboard", basicResponse);
    }

    @Override
    public void onSessionExpiredError() {

    }
}
