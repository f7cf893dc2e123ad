/*
 * Wraps a preferences update in AuthenticatedPlatformInteraction. The constructor keeps the
 * request body and guest ID, and interact sends both to AccountPreferencePlatform. The class is
 * abstract, so it is used through a subclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPreferencePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdatePreferenceBody;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * PlatformInteraction responsible for updating a guest's preferences.
 */
public abstract class UpdatePreferenceInteraction extends AuthenticatedPlatformInteraction<Boolean, BasicResponse, AccountPreferencePlatform> {

    private final UpdatePreferenceBody request;
    private final String mGuestID;

    public UpdatePreferenceInteraction(BasePresenter presenter, AccountPreferencePlatform platform, AzurePlatform azurePlatform, UpdatePreferenceBody request, String guestID) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.request = request;
        mGuestID = guestID;
    }

    /**
     * With RetrofitPreferencesAccountPlatform, the guest ID fills the URL path and the result is
     * true only for HTTP 200; any other status gives false rather than an error.
     */
    @Override
    public Observable<Boolean> interact(AccountPreferencePlatform platform) {
        return platform.updatePreferences(request, mGuestID);
    }
}
