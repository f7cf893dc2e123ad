/*
 * Fetches the guest's loyalty offers as a GuestLookUpResponse, using a recent stored guest lookup
 * from the shared Storage in place of a network call when one exists.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.util.LoyaltyUtils;

import app.mvp.BasePresenter;

public abstract class GetLoyaltyOfferInteraction extends AuthenticatedPlatformInteraction<GuestLookUpResponse, BasicResponse, SnaplogicPlatform> {
    public GetLoyaltyOfferInteraction(BasePresenter presenter, SnaplogicPlatform platform,  AzurePlatform azurePlatform) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
    }

    @Override
    public Observable<GuestLookUpResponse> interact(SnaplogicPlatform platform) {
        Storage storage = SubwayApplication.getServices().getStorage();
        // Serve the stored lookup while it is still within the cache interval
        if (LoyaltyUtils.isRecent(storage.getGuestLookupFetchedTimestamp(),
                storage.getGuestLookupCacheInterval())) {
            GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();
            // Any stored lookup is accepted here, even one holding only offers. The points and
            // certificate interactions also require loyalty or certificate data.
            if (guestLookUpResponse != null) {
                // Sets the cached flag on the returned object before emitting it. The network path
                // leaves the flag as the platform returns it.
                guestLookUpResponse.setCachedResponse(true);
                return Observable.just(guestLookUpResponse);
            }
        }
        // Reached when the cache is stale or no lookup is stored.
        return platform.getLoyaltyOffers();
    }
}
