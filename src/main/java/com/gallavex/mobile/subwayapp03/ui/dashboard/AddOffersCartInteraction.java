/*
 * Adds a promotion to a cart that was just created from the dashboard and reports the outcome to
 * the dashboard view. CreateCartInteraction builds and starts it, passing itself so this step can
 * reuse its presenter, promotion and refresh flag. A successful reply is written to storage. A
 * region-mismatch error hands the cart to CartUtils.updateCartForFulfillment, and any other
 * platform error hides the loading indicator and shows the response's title and message.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard;

import android.app.Activity;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import app.mvp.BasePresenter;
import app.ui.ProgressDialog;
import app.util.CartUtils;

public class AddOffersCartInteraction extends AddOffersInteraction {
    /**
     * The interaction that created the cart; every callback here reaches storage, platforms,
     * navigator and view through its dashboardPresenter.
     */
    public final CreateCartInteraction createCartInteraction;

    public AddOffersCartInteraction(CreateCartInteraction createCartInteraction, BasePresenter basePresenter, OrderPlatform orderPlatform, AzurePlatform azurePlatform, String cartId, PaydiantPromotion promotion) {
        super(basePresenter, orderPlatform, azurePlatform, cartId, promotion);
        this.createCartInteraction = createCartInteraction;
    }

    @Override
    public void onPlatformError(BasicResponse basicResponse) {

        // CartUtils checks the error against what storage holds. On a match the cart is updated
        // for fulfillment instead of an error being shown, and this branch leaves the loading
        // indicator as it is.
        if(CartUtils.isRegionMismatch(basicResponse, createCartInteraction.dashboardPresenter.getStorage())){
            CartUtils.updateCartForFulfillment(new UpdateCartData(createCartInteraction.promotion, createCartInteraction.refresh, null, false, (Activity)createCartInteraction.dashboardPresenter.getNavigator().getActivity(), createCartInteraction.dashboardPresenter.getStorage(), createCartInteraction.dashboardPresenter.getOrderPlatform(), createCartInteraction.dashboardPresenter.getAzurePlatform(), 43, presenter, new ProgressDialog(((DashboardPresenter.DashboardView)createCartInteraction.dashboardPresenter.getView()).getContext())));
        } else {
            ((DashboardPresenter.DashboardView)createCartInteraction.dashboardPresenter.getView()).hideLoading();
            ((DashboardPresenter.DashboardView)createCartInteraction.dashboardPresenter.getView()).showError(basicResponse.title, basicResponse.messageBody);
        }
    }

    @Override
    public void onSessionExpiredError() {
        ((DashboardPresenter.DashboardView)createCartInteraction.dashboardPresenter.getView()).hideLoading();
    }

    @Override
    public void onNext(OrderFreshCartSummaryResponse response) {
        // Only the cart summary is saved; this method makes no view call of its own.
        CartUtils.saveCartResponse(createCartInteraction.dashboardPresenter.getStorage(), response);
    }
}
