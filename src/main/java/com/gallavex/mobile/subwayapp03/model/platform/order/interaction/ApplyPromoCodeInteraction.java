/*
 * Applies a promo code by passing a prebuilt ApplyPromoCodeRequest to
 * OrderPlatform.applyPromoCodeOffer, and returns the observable of AddOfferResponse. Unlike the
 * cart interactions beside it, this class holds no cart id, so any cart or store context has to be
 * inside the request already.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.ApplyPromoCodeRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.AddOfferResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class ApplyPromoCodeInteraction extends
        AuthenticatedPlatformInteraction<AddOfferResponse, BasicResponse, OrderPlatform> {

    /**
     * Final and set only in the constructor, so every call to interact sends this same request
     * object; applying a different code needs a new instance.
     */
    private final ApplyPromoCodeRequest applyPromoCodeRequest;

    public ApplyPromoCodeInteraction(final BasePresenter presenter,
                                     final OrderPlatform orderPlatform,
                                     final AzurePlatform azurePlatform,
                                     final ApplyPromoCodeRequest applyPromoCodeRequest) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.applyPromoCodeRequest = applyPromoCodeRequest;
    }

    @Override
    public Observable<AddOfferResponse> interact(OrderPlatform orderPlatform) {
        return orderPlatform.applyPromoCodeOffer(applyPromoCodeRequest);
    }
}
