/*
 * Saves favorite items through the order platform, sending an AddFavoriteItemsBody along with a
 * guest id and a locale value held from construction.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.AddFavoriteItemsBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class SaveFavoriteInteraction extends AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, OrderPlatform> {
    private String xAcceptLocale;
    private AddFavoriteItemsBody addfavoriteRequest;
    private String guestID;

    /**
     * All three values are stored as given, without null checks, and used on every interact call.
     */
    public SaveFavoriteInteraction(final BasePresenter presenter, final OrderPlatform platform, final AzurePlatform azurePlatform, final AddFavoriteItemsBody addfavoriteRequest, final String guestID, final String xAcceptLocale){
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.addfavoriteRequest = addfavoriteRequest;
        this.guestID = guestID;
        this.xAcceptLocale = xAcceptLocale;
    }

    @Override
    public Observable<BasicResponse> interact(OrderPlatform platform) {
        // Arguments go as body, the fixed string android, locale, then guest id; unlike
        // RemoveFavoriteInteraction no content type is passed, and android comes before the
        // locale.
        return platform.saveFavorite(addfavoriteRequest,"android", xAcceptLocale, guestID);
    }
}
