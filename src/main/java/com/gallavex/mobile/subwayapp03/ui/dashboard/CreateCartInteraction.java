/*
 * Creates a cart for the dashboard and, once the cart exists, chains straight into adding a
 * promotion to it. The reply's region and cart id are stored first. Then an
 * AddOffersCartInteraction is started with that id and a reference back to this object, so the
 * later step can read the presenter, promotion and refresh flag held here. Session-expiry and
 * platform errors end by hiding the loading indicator, and platform errors also show the
 * response's title and message.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.mvp.BasePresenter;

public class CreateCartInteraction extends OrderStartOrderInteraction {
    public final DashboardPresenter dashboardPresenter;
    /**
     * Promotion handed on to the add-offers step, both when that step starts and when it rebuilds
     * the cart after a region mismatch.
     */
    public final PaydiantPromotion promotion;
    /**
     * Not read here; AddOffersCartInteraction passes it into UpdateCartData when it handles a
     * region mismatch.
     */
    public final boolean refresh;

    /**
     * Instantiates a new create cart interaction.
     *
     * @param dashboardPresenter the dashboard presenter
     * @param basePresenter      the base presenter
     * @param orderPlatform      the order platform
     * @param azurePlatform      the azure platform
     * @param tenant             the tenant
     * @param storeId            the storeId
     * @param storageToken       the storage token
     * @param storage            the storage
     */
    public CreateCartInteraction( DashboardPresenter dashboardPresenter, BasePresenter basePresenter, OrderPlatform orderPlatform, AzurePlatform azurePlatform,
                                     String tenant, String storeId,
                                     String storageToken, Storage storage, PaydiantPromotion promotion, boolean refresh) {
        super(  basePresenter,  orderPlatform,  azurePlatform,
                tenant,  storeId,
                storageToken, storage) ;

        this.dashboardPresenter = dashboardPresenter;
        this.promotion = promotion;
        this.refresh = refresh;
    }

    @Override
    public void onNext(OrderFreshCreateCartResponse response) {
        // A null reply is ignored: nothing is stored, no offer is added and the view is not
        // updated.
        if (response != null) {
            dashboardPresenter.getStorage().setAWSPreferredRegion(response.getAwsCreatedRegion());
            dashboardPresenter.getStorage().setCartSession(response.getCartId());
            // The cart id is read back from storage, so it must be set on the line above first.
            // The dashboard presenter serves both as the base presenter and as the source of the
            // platforms.
            new AddOffersCartInteraction(this, dashboardPresenter, dashboardPresenter.getOrderPlatform(), dashboardPresenter.getAzurePlatform(), dashboardPresenter.getStorage().getCartSession(),promotion).start();
        }
    }

    @Override
    public void onSessionExpiredError() {
        ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).hideLoading();
    }

    @Override
    public void onPlatformError(BasicResponse basicResponse) {
        ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).hideLoading();
        ((DashboardPresenter.DashboardView)dashboardPresenter.getView()).showError(basicResponse.title, basicResponse.messageBody);
    }
}
