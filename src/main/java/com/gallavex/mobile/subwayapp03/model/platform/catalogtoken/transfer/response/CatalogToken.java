package com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Client-credentials token for the catalog (partner) APIs, as the token endpoint answers it: the
 * token, its type and its lifetimes in seconds.
 */
public class CatalogToken {
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("expires_in")
    @Expose
    private int expiresIn;
    @SerializedName("ext_expires_in")
    @Expose
    private int extExpiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public int getExtExpiresIn() {
        return extExpiresIn;
    }
}
