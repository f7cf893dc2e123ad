package com.gallavex.mobile.subwayapp03.model.platform.azure;

import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch.GuestLocatorResponse;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * Token operations, each returned as an Observable that callers subscribe to.
 */
public interface AzurePlatform {

    class Error extends Throwable {

    }

    class Result {

    }

    /**
     * Gets a new guest token
     */
    Observable<GuestLocatorResponse> getGuestRefreshToken();

    /**
     * Retrieves an OAuth token from Azure
     */
    Observable<GetTokenResponse> getToken(String code, String responseState, String policy);

    /**
     * Refreshes an existing OAuth token if needed
     */
    Observable<GetTokenResponse> refreshToken(BasePresenter basicPresenter);
}
