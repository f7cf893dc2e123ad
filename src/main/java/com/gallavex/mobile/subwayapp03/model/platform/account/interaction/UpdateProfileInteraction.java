/*
 * Wraps a full profile save in AuthenticatedPlatformInteraction. It keeps the UpdateAccountBody
 * from construction and sends it through AccountPlatform.updateProfile when interact runs. The
 * class is abstract, so it is used through a subclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdateAccountBody;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * PlatformInteraction responsible for updating a guest's profile.
 */
public abstract class UpdateProfileInteraction extends AuthenticatedPlatformInteraction<Boolean, BasicResponse, AccountPlatform> {

    private final UpdateAccountBody request;

    public UpdateProfileInteraction(BasePresenter presenter, AccountPlatform accountPlatform, AzurePlatform azurePlatform, UpdateAccountBody request) {
        super(presenter, BasicResponse.class, accountPlatform, azurePlatform);
        this.request = request;
    }

    /**
     * With RetrofitAccountPlatform, this becomes a PATCH to UserProfile whose Boolean is true only
     * for status 200; the reply body is not read.
     */
    @Override
    public Observable<Boolean> interact(AccountPlatform accountPlatform) {
        return accountPlatform.updateProfile(request);
    }
}
