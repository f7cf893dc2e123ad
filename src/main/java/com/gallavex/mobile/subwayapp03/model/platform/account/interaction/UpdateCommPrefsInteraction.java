/*
 * Wraps a communication-preferences update in AuthenticatedPlatformInteraction. The request body
 * is stored at construction and passed to AccountPlatform when interact runs. The class is
 * abstract, so it is used through a subclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdateCommPrefsAccountBody;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * PlatformInteraction responsible for updating communication preferences for a guest's profile.
 */
public abstract class UpdateCommPrefsInteraction extends AuthenticatedPlatformInteraction<Boolean, BasicResponse, AccountPlatform> {

    private UpdateCommPrefsAccountBody request;

    public UpdateCommPrefsInteraction(BasePresenter presenter, AccountPlatform accountPlatform, AzurePlatform azurePlatform, UpdateCommPrefsAccountBody request) {
        super(presenter, BasicResponse.class, accountPlatform, azurePlatform);
        this.request = request;
    }

    /**
     * Emits the platform's Boolean. With RetrofitAccountPlatform it is true only for HTTP 200 and
     * false for any other status, so false arrives as a value, not as an error.
     */
    @Override
    public Observable<Boolean> interact(AccountPlatform accountPlatform) {
        return accountPlatform.updateCommunicationPreferences(request);
    }
}
