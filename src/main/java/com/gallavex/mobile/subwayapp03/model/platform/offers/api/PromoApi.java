package com.gallavex.mobile.subwayapp03.model.platform.offers.api;

import com.gallavex.mobile.subwayapp03.model.platform.offers.response.PromoResponse;

import gl.d_2;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PromoApi {
    @GET
    d_2<PromoResponse> getPromoJson(@Url String url);
}
