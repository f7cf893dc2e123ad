/*
 * Requests the guest's loyalty wallet straight from the platform on every interact call, with no
 * cached path.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetLoyaltyWalletInteraction extends AuthenticatedPlatformInteraction<LoyaltyWalletResponse, BasicResponse, SnaplogicPlatform> {
    private final String mGuestId;
    /**
     * Passed as the third platform argument, after the guest id and the fixed flag.
     */
    private final String userCountry;

    public GetLoyaltyWalletInteraction(BasePresenter presenter, SnaplogicPlatform platform, AzurePlatform azurePlatform, String mGuestId, String userCountry) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.mGuestId = mGuestId;
        this.userCountry = userCountry;
    }

    @Override
    public Observable<LoyaltyWalletResponse> interact(SnaplogicPlatform platform) {
        // The second argument is always false for this interaction. The guest id and country come
        // from the constructor unchanged, with no null check here.
        return platform.getLoyaltyWallet(mGuestId,false,userCountry);
    }
}
