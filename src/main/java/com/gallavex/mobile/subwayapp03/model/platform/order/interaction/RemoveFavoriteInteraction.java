/*
 * Deletes a saved favorite through the order platform, sending the delete request together with a
 * guest id and a locale value captured at construction.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FavoriteDeleteRequest;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class RemoveFavoriteInteraction extends AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, OrderPlatform> {
    private String xAcceptLocale;
    private FavoriteDeleteRequest favoriteDeleteRequest;
    private String guestID;

    public RemoveFavoriteInteraction(final BasePresenter presenter, final OrderPlatform platform, final AzurePlatform azurePlatform,  final FavoriteDeleteRequest request, final String guestID, final String xAcceptLocale) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.favoriteDeleteRequest = request;
        this.guestID = guestID;
        this.xAcceptLocale = xAcceptLocale;
    }
    @Override
    public Observable<BasicResponse> interact(OrderPlatform platform) {
        // Argument order here is request, a fixed JSON content type, locale, the fixed string
        // android, then guest id; SaveFavoriteInteraction passes its values in a different order,
        // so the two calls cannot be swapped blindly.
        return platform.removeFavorite(favoriteDeleteRequest, "application/json", this.xAcceptLocale,"android", guestID);
    }
}
