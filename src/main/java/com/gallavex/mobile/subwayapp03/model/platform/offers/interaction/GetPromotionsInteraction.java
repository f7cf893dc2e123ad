/*
 * Loads the promotion list through an authenticated platform interaction, which takes an
 * AzurePlatform in addition to the presenter and PromoPlatform. interact only returns
 * promoPlatform.getPromotions(). With RetrofitPromoPlatform, each call starts a Target prefetch
 * and yields a new stream whose single list grows with each response.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.offers.PromoPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import java.util.List;

import app.mvp.BasePresenter;

public abstract class GetPromotionsInteraction extends AuthenticatedPlatformInteraction<List<AdobePromotion>, BasicResponse, PromoPlatform> {
    public GetPromotionsInteraction(BasePresenter presenter, PromoPlatform platform, AzurePlatform azurePlatform) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
    }

    @Override
    public Observable<List<AdobePromotion>> interact(PromoPlatform promoPlatform) {
        return promoPlatform.getPromotions();
    }
}
