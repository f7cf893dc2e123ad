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

/**
 * Fetches the guest's loyalty summary. It answers from the stored guest lookup when that lookup is
 * still recent.
 */
public abstract class GetLoyaltySummaryInteraction extends AuthenticatedPlatformInteraction<GuestLookUpResponse, BasicResponse, SnaplogicPlatform> {

    private final String mGuestId;

    public GetLoyaltySummaryInteraction(BasePresenter presenter, SnaplogicPlatform platform,  AzurePlatform azurePlatform, String guestId) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.mGuestId = guestId;
    }

    @Override
    public Observable<GuestLookUpResponse> interact(SnaplogicPlatform platform) {
        Storage storage = SubwayApplication.getServices().getStorage();
        // Serve the stored lookup while it is still within the cache interval
        if(LoyaltyUtils.isRecent(storage.getGuestLookupFetchedTimestamp(), storage.getGuestLookupCacheInterval())){
            GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();
            // A lookup stored with the offers alone (as the Rewards tab and the home keep it) has no
            // loyalty summary to serve.
            if(guestLookUpResponse != null && guestLookUpResponse.getLoyalty() != null){
                // Callers can use this flag to tell the stored lookup from a fresh one. The flag
                // stays set on the stored instance afterwards.
                guestLookUpResponse.setCachedResponse(true);
                return Observable.just(guestLookUpResponse);
            }
        }

        // Reached on a stale or missing cache, or one without loyalty data. mGuestId is not checked
        // against the stored response.
        return platform.getLoyaltyTokens(mGuestId);
    }
}
