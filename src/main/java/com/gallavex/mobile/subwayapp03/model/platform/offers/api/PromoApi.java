/*
 * Retrofit interface with one GET whose full address the caller supplies through @Url.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.api;

import com.gallavex.mobile.subwayapp03.model.platform.offers.response.PromoResponse;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PromoApi {
    @GET
    Observable<PromoResponse> getPromoJson(@Url String url);
}
