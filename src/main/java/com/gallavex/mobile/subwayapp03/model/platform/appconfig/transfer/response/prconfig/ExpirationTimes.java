package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig;

import json.Expose;
import json.SerializedName;

/**
 * Holds the "refreshToken" expiry value from JSON. It is null when the key is absent.
 */
public final class ExpirationTimes {

    @SerializedName("refreshToken")
    @Expose
    private Long refreshToken;

    public final Long getRefreshToken() {
        return this.refreshToken;
    }
}
