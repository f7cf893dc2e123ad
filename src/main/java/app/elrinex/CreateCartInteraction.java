/*
 * Creates a cart for the chosen location and, once the cart id arrives, saves it as the cart
 * session and starts adding the promotion to that cart. The promotion and the primary-CTA flag are
 * kept only so the follow-up add-offers interaction can read them, along with the presenter,
 * through this object. Session expiry and platform errors end the flow on screen: loading is
 * hidden, and platform errors are also shown and tracked.
 */
package app.elrinex;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.mvp.BasePresenter;
import app.util.CartUtils;

public class CreateCartInteraction extends OrderStartOrderInteraction {

    public final PaydiantPromotion promotion;

    public final boolean primaryCta;

    public final PromoDetailsPresenter promoPresenter;

    public CreateCartInteraction(PromoDetailsPresenter promoPresenter, BasePresenter presenter, final OrderPlatform orderPlatform, final AzurePlatform azurePlatform,
                          final String locationId, final String pricingScheme, final String fulfillmentType, final Storage storage,
                          final PaydiantPromotion promotion, final boolean isPrimaryCTA) {
        super(presenter, orderPlatform, azurePlatform, locationId, pricingScheme, fulfillmentType, storage);
        this.promoPresenter = promoPresenter;
        this.promotion = promotion;
        this.primaryCta = isPrimaryCTA;
    }

    @Override
    public void onSessionExpiredError() {
        promoPresenter.getPresenterView().hideLoading();
    }

    @Override
    public void onPlatformError(BasicResponse basicResponse) {
        promoPresenter.getPresenterView().hideLoading();
        promoPresenter.getPresenterView().showError(basicResponse.title, basicResponse.messageBody);
        CartUtils.trackErrorResponse(promoPresenter.getAnalytics(), "promo details", "deals and offers", basicResponse);
    }

    @Override
    public void onNext(OrderFreshCreateCartResponse orderFreshCreateCartResponse) {
        // On a null response nothing further happens.
        if (orderFreshCreateCartResponse != null) {
            promoPresenter.getStorageModel().setCartSession(orderFreshCreateCartResponse.getCartId());
            // The session is read back from storage right after it is set, so the add-offers call
            // uses the new cart id. Passing this interaction gives the follow-up its promotion,
            // CTA choice and presenter.
            new AddOffersAfterCartInteraction(CreateCartInteraction.this, promoPresenter, promoPresenter.orderPlatform, promoPresenter.azurePlatform,
                    promoPresenter.getStorageModel().getCartSession(), promotion).start();
        }
    }

}
