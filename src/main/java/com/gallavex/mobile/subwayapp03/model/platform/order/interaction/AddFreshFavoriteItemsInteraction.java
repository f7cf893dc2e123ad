/*
 * Asks the order platform to add favorite items, using OrderPlatform.addFreshFavoriteItem, for a
 * given guest id and locale value. The constructor only stores its arguments. interact forwards
 * them with the fixed platform string "android" and returns the platform's observable of
 * BasicResponse unchanged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.AddFavoriteItemsBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class AddFreshFavoriteItemsInteraction extends
        AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, OrderPlatform> {

    private String guestID;
    private String xAcceptLocale;
    private AddFavoriteItemsBody addfavoriteRequest;

    public AddFreshFavoriteItemsInteraction(final BasePresenter presenter,
                                            final OrderPlatform orderPlatform,
                                            final AzurePlatform azurePlatform,
                                            final AddFavoriteItemsBody body, final String guestID,
                                            final String xAcceptLocale) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.addfavoriteRequest = body;
        this.guestID = guestID;
        this.xAcceptLocale = xAcceptLocale;
    }

    @Override
    public Observable<BasicResponse> interact(OrderPlatform orderPlatform) {
        // The argument order differs from the constructor's: body, platform string, locale, and
        // the guest id last. No value is checked for null before it is sent.
        return orderPlatform.addFreshFavoriteItem(addfavoriteRequest, "android", xAcceptLocale,
                guestID);
    }
}
