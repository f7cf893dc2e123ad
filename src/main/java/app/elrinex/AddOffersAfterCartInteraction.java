/*
 * Adds the promotion to a cart that the create-cart interaction has just made, then finishes the
 * offer flow on the details screen. All screen state is reached through the create-cart
 * interaction's presenter. On success it stores the cart summary and opens the CTA whose url and
 * title the presenter saved before the chain started. A region mismatch hands the cart to the
 * fulfillment update, and any other platform error hides loading, shows the error and tracks it.
 */
package app.elrinex;

import android.app.Activity;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import app.mvp.BasePresenter;
import app.util.CartUtils;

public class AddOffersAfterCartInteraction extends AddOffersInteraction {

    /**
     * Supplies the promotion, the primary-CTA flag and the presenter that every callback below
     * uses.
     */
    public final CreateCartInteraction createCartInteraction;

    public AddOffersAfterCartInteraction(CreateCartInteraction createCartInteraction, BasePresenter presenter, final OrderPlatform orderPlatform, final AzurePlatform azurePlatform,
                                  final String cartSession, final PaydiantPromotion promotion) {
        super(presenter, orderPlatform, azurePlatform, cartSession, promotion);
        this.createCartInteraction = createCartInteraction;
    }

    @Override
    public void onPlatformError(BasicResponse basicResponse) {
        // A region mismatch is retried through the fulfillment update with the same promotion and
        // CTA choice instead of being shown to the user, and loading is not hidden on this path.
        if (CartUtils.isRegionMismatch(basicResponse, createCartInteraction.promoPresenter.getStorageModel())) {
            CartUtils.updateCartForFulfillment(
                    new UpdateCartData(createCartInteraction.promotion, createCartInteraction.primaryCta, null, false, (Activity) createCartInteraction.promoPresenter.getPresenterActions().getActivity(),
                            createCartInteraction.promoPresenter.getStorageModel(), createCartInteraction.promoPresenter.orderPlatform,
                            createCartInteraction.promoPresenter.azurePlatform, 44, presenter, createCartInteraction.promoPresenter.getPresenterView().getScheduler()));
        } else {
            createCartInteraction.promoPresenter.getPresenterView().hideLoading();
            createCartInteraction.promoPresenter.getPresenterView().showError(basicResponse.title, basicResponse.messageBody);
            CartUtils.trackErrorResponse(createCartInteraction.promoPresenter.getAnalytics(), "promo details", "deals and offers", basicResponse);
        }
    }

    @Override
    public void onSessionExpiredError() {
        createCartInteraction.promoPresenter.getPresenterView().hideLoading();
    }

    @Override
    public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        CartUtils.saveCartResponse(createCartInteraction.promoPresenter.getStorageModel(), orderFreshCartSummaryResponse);
        createCartInteraction.promoPresenter.getPresenterView().hideLoading();
        // ctaUrl and ctaTitle were set by addOfferToCart before the cart was created, so they
        // still name the CTA the user picked.
        createCartInteraction.promoPresenter.openOfferCta(createCartInteraction.promoPresenter.ctaUrl, createCartInteraction.promoPresenter.ctaTitle);
        createCartInteraction.promoPresenter.getStorageModel().setHasOffersInCart(true);
    }
}
