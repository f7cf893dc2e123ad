package com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Interface class that holds methods to make API calls to Guest API
 */

public interface GuestAPI {

    /**
     * Fetches a guest token. Culture and device type are sent as headers and the client id as a
     * query parameter.
     */
    @GET("guestToken")
    Observable<Response<GuestLocatorResponse>> getToken(@Header("culture") String cultureCode, @Header("device-type") String deviceType, @Query("clientId") String clientId);

}
