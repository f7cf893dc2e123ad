/*
 * Wraps a profile read in AuthenticatedPlatformInteraction. The constructor passes the presenter,
 * AccountPlatform and AzurePlatform to the base class and keeps both identifiers, and interact
 * turns them into the platform's profile stream. The class is abstract, so it is used through a
 * subclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * PlatformInteraction responsible for retrieving a Guest profile.
 */
public abstract class GetProfileInteraction extends AuthenticatedPlatformInteraction<GetAccountResponse, BasicResponse, AccountPlatform> {

    private final String guestId;
    private final String identityId;

    public GetProfileInteraction(BasePresenter presenter, AccountPlatform accountPlatform, AzurePlatform azurePlatform, String guestId, String identityId) {
        super(presenter, BasicResponse.class, accountPlatform, azurePlatform);
        this.guestId = guestId;
        this.identityId = identityId;
    }

    /**
     * Returns the platform's profile stream as is. With RetrofitAccountPlatform, the emitted
     * profile has already lost any preference whose type is empty.
     */
    @Override
    public Observable<GetAccountResponse> interact(AccountPlatform accountPlatform) {
        return accountPlatform.getProfile(guestId, identityId);
    }
}
