package com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch;

import rx.Observable;

/**
 * Defines methods to make API calls to the guest service
 */

public interface GuestLocatorPlatform {

    /**
     * Emits the token response with the Retrofit wrapper already unwrapped.
     */
    Observable<GuestLocatorResponse> getToken();

}
