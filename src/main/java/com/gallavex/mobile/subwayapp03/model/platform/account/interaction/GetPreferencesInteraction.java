/*
 * Wraps a preferences read in AuthenticatedPlatformInteraction. The constructor hands the
 * presenter, platform and AzurePlatform to the base class and keeps the guestId, and interact
 * turns that guestId into the platform's preferences stream. The class is abstract, so it is used
 * through a subclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPreferencePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.response.AccountPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * PlatformInteraction responsible for retrieving a Guest's preferences.
 */
public abstract class GetPreferencesInteraction extends AuthenticatedPlatformInteraction<AccountPreferencesResponse, BasicResponse, AccountPreferencePlatform> {

    private final String guestId;

    public GetPreferencesInteraction(BasePresenter presenter, AccountPreferencePlatform platform, AzurePlatform azurePlatform, String guestId) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.guestId = guestId;
    }

    /**
     * Returns the platform's stream unchanged, using the guestId fixed at construction, so every
     * call asks for the same guest.
     */
    @Override
    public Observable<AccountPreferencesResponse> interact(AccountPreferencePlatform platform) {
        return platform.getPreferences(guestId);
    }
}
