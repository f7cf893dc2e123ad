/*
 * Requests the nearest location for a favorite item and passes the outcome to the dashboard. A
 * reply goes, together with the item and the x and y values, to
 * DashboardPresenter.selectNearestLocation. Each error path hides the progress indicator and
 * records a tracking event. Three specific error codes open a location-error dialog whose
 * confirmation removes the item from the cart, and other failures show an error message.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;

import app.mvp.BasePresenter;
import app.util.CartUtils;

public class NearestLocationCallback extends NearestLocationInteraction {

    public final DashboardPresenter dashboardPresenter;
    public final FreshFavoriteItem.FavoriteItem item;
    /**
     * x and y are stored only so they can be passed on to selectNearestLocation unchanged.
     */
    public final int x;
    public final int y;

    /**
     * Instantiates a new Nearest location callback.
     *
     * @param dashboardPresenter the dashboard presenter
     * @param basePresenter      the base presenter
     * @param orderPlatform      the order platform
     * @param azurePlatform      the azure platform
     * @param nearestLocationBody the request body
     * @param item               the item
     */
    public NearestLocationCallback(DashboardPresenter dashboardPresenter, BasePresenter basePresenter, OrderPlatform orderPlatform, AzurePlatform azurePlatform, NearestLocationBody nearestLocationBody, FreshFavoriteItem.FavoriteItem item, int x, int y) {
        super(basePresenter, orderPlatform, azurePlatform, nearestLocationBody);

        this.dashboardPresenter = dashboardPresenter;
        this.item = item;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onNext(NearestLocationResponse response) {
        dashboardPresenter.selectNearestLocation(response, item, x, y);
    }

    @Override
    public void onSessionExpiredError() {
        ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).hideProgress();
        // The navigator's activity is cast to Context only to read the error strings below.
        Context context = (Context) dashboardPresenter.getNavigator().getActivity();
        ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
        // The tracked message is the title and the message joined with no separator. Both code
        // fields are empty and the final flag is false, whereas the platform-error path passes
        // true.
        CartUtils.trackCtaAction(dashboardPresenter.getAnalyticsManager(), "delivery details", "delivery details",  "account", context.getString(R.string.default_error_title) + context.getString(R.string.platform_default_message_unexpected_error_title), "find location", "", "", false);
    }

    @Override
    public void onPlatformError(BasicResponse basicResponse) {
        ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).hideProgress();
        // Tracking happens before errorCode is compared; a null errorCode shows the platform message.
        CartUtils.trackCtaAction(dashboardPresenter.getAnalyticsManager(), "delivery details", "delivery details",  "account", basicResponse.messageBody, "find location", basicResponse.getChildErrorCode(),  basicResponse.errorCode, true);
        // A match on any of these three codes opens the location dialog instead of showing the
        // platform title and message. That dialog's callback holds this object so it can reach the
        // presenter and the item.
        if("DDEL-3006".equals(basicResponse.errorCode) || "DDEL-3001".equals(basicResponse.errorCode) || "DDEL-3000".equals(basicResponse.errorCode)){
            ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).showLocationErrorDialog(new LocationErrorRetryCallback(NearestLocationCallback.this));
        } else {
            ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).showError(basicResponse.title, basicResponse.messageBody);
        }
    }
}
