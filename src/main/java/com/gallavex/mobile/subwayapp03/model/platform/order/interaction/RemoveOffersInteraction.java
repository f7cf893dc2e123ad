/*
 * Removes offers from a cart on the order platform and emits the updated cart summary. Four
 * constructors turn their input into a list of Offer objects, and one of them also records promo
 * URIs the user applied; interact picks the platform overload that takes those URIs only when any
 * were recorded.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;

public abstract class RemoveOffersInteraction extends AuthenticatedPlatformInteraction<OrderFreshCartSummaryResponse, BasicResponse, OrderPlatform> {

    private final String cartId;
    private final List<Offer> offers;
    /**
     * Initialised at declaration so it is never null; only the constructor taking
     * userAppliedPromoUriList fills it.
     */
    private List<String> mItems = new ArrayList<>();

    public RemoveOffersInteraction(final BasePresenter presenter, final OrderPlatform platform, final AzurePlatform azurePlatform, final String cartId, final List<Offer> offers) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.cartId = cartId;
        // The caller's list is kept by reference, unlike the other constructors, which build a new
        // single-element list.
        this.offers = offers;
    }

    public RemoveOffersInteraction(final BasePresenter presenter, final OrderPlatform platform, final AzurePlatform azurePlatform, final String cartId, final Offer offer) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.cartId = cartId;
        this.offers = new ArrayList<>();
        this.offers.add(offer);
    }

    public RemoveOffersInteraction(final BasePresenter presenter, final OrderPlatform platform, final AzurePlatform azurePlatform, final String cartId, final Offer offer, final List<String> userAppliedPromoUriList) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.cartId = cartId;
        // Copies the URIs into mItems, so later changes to the caller's list are not seen; a null
        // list would throw from addAll.
        mItems.addAll(userAppliedPromoUriList);
        this.offers = new ArrayList<>();
        this.offers.add(offer);
    }

    public RemoveOffersInteraction(final BasePresenter presenter, final OrderPlatform platform, final AzurePlatform azurePlatform, final String cartId, final String offerUri) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.cartId = cartId;
        this.offers = new ArrayList<>();

        // Builds an Offer carrying only offerUri, leaving its other fields at their defaults.
        Offer offer = new Offer();
        offer.offerUri = offerUri;
        this.offers.add(offer);
    }

    @Override
    public Observable<OrderFreshCartSummaryResponse> interact(OrderPlatform platform) {
        // For example, built with an offer and the list [a, b], mItems has two entries and the
        // three-argument removeOffers is called; built with an empty list or by any other
        // constructor, the two-argument form is used.
        return mItems != null && !mItems.isEmpty() ? platform.removeOffers(cartId, offers,mItems) : platform.removeOffers(cartId, offers);
    }

}
