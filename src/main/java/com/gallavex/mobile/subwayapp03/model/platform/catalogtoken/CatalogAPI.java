package com.gallavex.mobile.subwayapp03.model.platform.catalogtoken;

import com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.transfer.response.CatalogToken;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The token endpoint that issues client-credentials tokens for the catalog APIs.
 */
public interface CatalogAPI {

    String TOKEN = "token";

    /**
     * The body is the form ("grant_type=client_credentials&scope=..."); the Content-Type header
     * given here is the one it is sent with.
     */
    @POST(TOKEN)
    Call<CatalogToken> getAccessToken(@Body RequestBody body,
                                      @Header("client_id") String clientId,
                                      @Header("Authorization") String authorization,
                                      @Header("Content-Type") String contentType);
}
