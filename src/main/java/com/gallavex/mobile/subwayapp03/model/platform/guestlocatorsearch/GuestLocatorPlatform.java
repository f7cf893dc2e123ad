package com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch;

import gl.d_2;

/**
 * Defines methods to make API calls to the guest service
 */

public interface GuestLocatorPlatform {

    /**
     * Emits the token response with the Retrofit wrapper already unwrapped.
     */
    d_2<GuestLocatorResponse> getToken();

}
