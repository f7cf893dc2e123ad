/*
 * Read-only Gson holder for the "refreshToken" JSON number; it has no setter, and the boxed Long
 * stays null when the key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ExpirationTimes {

    @SerializedName("refreshToken")
    @Expose
    private Long refreshToken;

    public final Long getRefreshToken() {
        return this.refreshToken;
    }
}
