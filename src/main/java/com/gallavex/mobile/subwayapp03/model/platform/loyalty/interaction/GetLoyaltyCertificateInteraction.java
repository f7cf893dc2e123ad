/*
 * Supplies a guest's loyalty certificates as a GuestLookUpResponse. It answers from the stored
 * guest lookup while that lookup is recent and holds certificates, and otherwise asks the platform
 * for the certificates of the given country. Each interact call reads the shared Storage, so the
 * fetched timestamp, the cache interval and the stored response together decide which path runs.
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

public abstract class GetLoyaltyCertificateInteraction extends AuthenticatedPlatformInteraction<GuestLookUpResponse, BasicResponse, SnaplogicPlatform> {
    /**
     * Used only on the network path; a cached response is served without being compared to this
     * country.
     */
    private String userCountry;

    public GetLoyaltyCertificateInteraction(BasePresenter presenter, SnaplogicPlatform platform, AzurePlatform azurePlatform, String userCountry) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.userCountry = userCountry;
    }

    @Override
    public Observable<GuestLookUpResponse> interact(SnaplogicPlatform platform) {
        Storage storage = SubwayApplication.getServices().getStorage();
        // Serve the stored lookup while it is still within the cache interval
        if(LoyaltyUtils.isRecent(storage.getGuestLookupFetchedTimestamp(), storage.getGuestLookupCacheInterval())){
            GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();
            // A lookup stored with the offers alone (as the Rewards tab and the home keep it) has no
            // certificates to serve.
            if(guestLookUpResponse != null && guestLookUpResponse.getCertificates() != null){
                // Emitted as stored. Unlike the offers interaction, this path does not set the
                // cached flag.
                return Observable.just(guestLookUpResponse);
            }
        }

        return platform.getLoyaltyCertificate(userCountry);
    }
}
