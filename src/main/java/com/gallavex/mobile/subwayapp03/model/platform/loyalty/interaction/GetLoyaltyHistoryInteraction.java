/*
 * Requests a page of a guest's loyalty history from the platform, with no local cache. Each
 * interact call goes to the network with the guest, paging and country values fixed at
 * construction.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetLoyaltyHistoryInteraction extends AuthenticatedPlatformInteraction<LoyaltyHistoryResponse, BasicResponse, SnaplogicPlatform> {
    private final String mGuestId;
    /**
     * Passed through to the platform with startDate as given. This class applies no range or null
     * check to either value.
     */
    private final int nextDays;
    private final String startDate;
    private final String accountProfileCountry;
    /**
     * Set once in the constructor and forwarded as the load-more flag. It is not final, but
     * nothing in this class changes it.
     */
    private boolean mIsLoadMore;

    public GetLoyaltyHistoryInteraction(BasePresenter presenter, SnaplogicPlatform platform,
                                        AzurePlatform azurePlatform, String mGuestId, int nextDays, String startDate, String accountProfileCountry, boolean isLoadMore) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.mGuestId = mGuestId;
        this.nextDays = nextDays;
        this.startDate = startDate;
        this.accountProfileCountry = accountProfileCountry;
        this.mIsLoadMore = isLoadMore;
    }

    @Override
    public Observable<LoyaltyHistoryResponse> interact(SnaplogicPlatform platform) {
        return platform.getLoyaltyHistory(mGuestId, nextDays, startDate, accountProfileCountry, mIsLoadMore);
    }
}
