/*
 * Supplies the guest's loyalty points as a GuestLookUpResponse. It answers from the stored guest
 * lookup while that lookup is recent and carries loyalty data, and otherwise asks the platform for
 * the points of the given country.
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

public abstract class GetLoyaltyPointnteraction extends AuthenticatedPlatformInteraction<GuestLookUpResponse, BasicResponse, SnaplogicPlatform> {
    /**
     * Read only when the cache is skipped; a cached response is returned without being compared to
     * this country.
     */
    private final String country;

    public GetLoyaltyPointnteraction(BasePresenter presenter, SnaplogicPlatform platform, AzurePlatform azurePlatform, String country) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.country = country;
    }

    @Override
    public Observable<GuestLookUpResponse> interact(SnaplogicPlatform platform) {
        Storage storage = SubwayApplication.getServices().getStorage();
        // Serve the stored lookup while it is still within the cache interval
        if(LoyaltyUtils.isRecent(storage.getGuestLookupFetchedTimestamp(), storage.getGuestLookupCacheInterval())){
            GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();
            // A lookup stored with the offers alone (as the Rewards tab and the home keep it) has no
            // points to serve.
            if(guestLookUpResponse != null && guestLookUpResponse.getLoyalty() != null){
                // Emitted as stored, without setting the cached flag that the offers interaction
                // sets.
                return Observable.just(guestLookUpResponse);
            }
        }
        // Reached on a stale or missing cache, or on a stored lookup whose loyalty section is
        // null.
        return platform.getLoyaltyPoints(country);
    }
}
