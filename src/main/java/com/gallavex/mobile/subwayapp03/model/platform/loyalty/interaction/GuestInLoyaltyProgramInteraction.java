/*
 * Enrolls the guest in the loyalty program by sending a profile body and a basic token to the
 * platform, then emits the ResponseStatus it returns.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.GuestProfileBody;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.ResponseStatus;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GuestInLoyaltyProgramInteraction extends AuthenticatedPlatformInteraction<ResponseStatus, BasicResponse, SnaplogicPlatform> {
    GuestProfileBody guestProfileBody;
    /**
     * Held as given and passed to the platform untouched. No check for null or empty is made here.
     */
    String basicToken;

    public GuestInLoyaltyProgramInteraction(BasePresenter presenter, SnaplogicPlatform platform, AzurePlatform azurePlatform, GuestProfileBody guestProfileBody, String basicToken) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.guestProfileBody = guestProfileBody;
        this.basicToken = basicToken;
    }

    @Override
    public Observable<ResponseStatus> interact(SnaplogicPlatform platform) {
        // The token goes first and the body second, the reverse of their order in the constructor.
        return platform.optInLoyaltyProgram(basicToken, guestProfileBody);
    }
}
