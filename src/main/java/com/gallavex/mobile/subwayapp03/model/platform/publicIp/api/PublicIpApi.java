/*
 * Declares one Retrofit GET on the base URL with query format=json. Wrapping the body in Response
 * keeps the HTTP status and headers visible to subscribers.
 */
package com.gallavex.mobile.subwayapp03.model.platform.publicIp.api;

import com.gallavex.mobile.subwayapp03.model.platform.publicIp.response.GetPublicIpResponse;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.GET;

public interface PublicIpApi {

    @GET("?format=json")
    Observable<Response<GetPublicIpResponse>> getPublicIpAddress();
}
