package com.gallavex.mobile.subwayapp03.model.platform.notification.gcm;

import gl.d_2;

public interface GcmPlatform {

    /**
     * Emits the push registration token that other platforms, such as Adobe push registration,
     * consume.
     */
    d_2<String> getRegistrationId();
}
