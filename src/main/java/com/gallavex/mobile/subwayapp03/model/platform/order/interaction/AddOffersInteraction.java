/*
 * Adds promotions to a cart through OrderPlatform.addOffers and returns an observable of the
 * updated cart summary. All three constructors fill the same state. One takes a ready list; the
 * other two wrap a single promotion in a new one-item list. Only the last constructor sets the
 * promo-code flag, which otherwise stays false. interact reads the cart id, list and flag when it
 * runs and passes them on together.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;

public abstract class AddOffersInteraction extends
        AuthenticatedPlatformInteraction<OrderFreshCartSummaryResponse, BasicResponse, OrderPlatform> {

    private final String cartId;

    /**
     * In the list constructor this is the caller's list itself, not a copy.
     */
    private final List<PaydiantPromotion> promos;

    /**
     * Package-private and not final, so code in this package can change it after construction; its
     * value is read only when interact runs.
     */
    boolean isPromoCodeOffer = false;

    public AddOffersInteraction(final BasePresenter presenter,
                                final OrderPlatform orderPlatform,
                                final AzurePlatform azurePlatform,
                                final String cartId, final List<PaydiantPromotion> promos) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.cartId = cartId;
        this.promos = promos;
    }

    @Override
    public Observable<OrderFreshCartSummaryResponse> interact(OrderPlatform orderPlatform) {

        return orderPlatform.addOffers(cartId, promos, isPromoCodeOffer);
    }

    public AddOffersInteraction(final BasePresenter presenter,
                                final OrderPlatform orderPlatform,
                                final AzurePlatform azurePlatform,
                                final String cartId, final PaydiantPromotion promotion) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.cartId = cartId;
        this.promos = new ArrayList<>();

        // When the promotion has a non-empty campaign URI, it is copied into the offer URI, so the
        // request carries the campaign URI. This changes the caller's promotion object itself. A
        // null promotion throws NullPointerException here.
        if (promotion.offerCampaignUri != null && !promotion.offerCampaignUri.isEmpty()) {
            promotion.setOfferUri(promotion.offerCampaignUri);
        }

        this.promos.add(promotion);
    }

    public AddOffersInteraction(final BasePresenter presenter,
                                final OrderPlatform orderPlatform,
                                final AzurePlatform azurePlatform,
                                final String cartId, final PaydiantPromotion promotion,boolean isPromoCodeOffer) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.cartId = cartId;
        this.promos = new ArrayList<>();

        if (promotion.offerUri != null && !promotion.offerUri.isEmpty()) {
            promotion.setOfferUri(promotion.offerUri);
        }

        this.promos.add(promotion);
        // This is the only constructor that can make the flag true; addOffers receives it as its
        // third argument.
        this.isPromoCodeOffer=isPromoCodeOffer;
    }
}
