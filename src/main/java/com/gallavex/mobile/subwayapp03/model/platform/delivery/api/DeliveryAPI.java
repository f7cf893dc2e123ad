/*
 * Declares the Retrofit calls for recent curbside vehicles, recent delivery addresses, preferences
 * and nearest-location lookup, each returning an RxJava 1 Observable. Paths come from
 * DeliveryApiEndpoints except preferences, which uses a literal, and every call passes its
 * authorization value as the Authorization header.
 */
package com.gallavex.mobile.subwayapp03.model.platform.delivery.api;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.GetPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationOffersBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationPromoBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.CurbsideVehicleResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.DeliveryAddressResponse;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for delivery and recent-guest-data calls; each call returns a Observable wrapping
 * the full Retrofit Response, so the caller must check the HTTP status and body itself.
 */
public interface DeliveryAPI {
    /**
     * The limit value goes out as the query parameter named by DeliveryApiEndpoints.LIMIT.
     */
    @GET(DeliveryApiEndpoints.CURBSIDE_VEHICLE)
    Observable<Response<CurbsideVehicleResponse>> getCurbsideVehicle(@Header("Authorization") String token, @Query(DeliveryApiEndpoints.LIMIT) Integer value);

    @GET(DeliveryApiEndpoints.DELIVERY_ADDRESS)
    Observable<Response<DeliveryAddressResponse>> getDeliveryAddress(@Header("Authorization") String token);

    /**
     * Unlike the other calls, this path is a literal and its parameter is named authorization,
     * though it fills the same Authorization header.
     */
    @GET("preferences")
    Observable<Response<GetPreferencesResponse>> getPreferences(@Header("Authorization") String authorization);

    /**
     * The three nearestLocation methods post to the same endpoint and differ only in body type, so
     * a caller picks the variant by which body it built; each also sends culture and device-type
     * headers.
     */
    @POST(DeliveryApiEndpoints.NEAREST_LOCATION)
    Observable<Response<NearestLocationResponse>> nearestLocation(@Header("Authorization") String token, @Body NearestLocationBody body, @Header("culture") String cultureCode, @Header("device-type")String deviceType);

    @POST(DeliveryApiEndpoints.NEAREST_LOCATION)
    Observable<Response<NearestLocationResponse>> nearestLocationWithOffers(@Header("Authorization") String token, @Body NearestLocationOffersBody body, @Header("culture") String cultureCode, @Header("device-type")String deviceType);

    @POST(DeliveryApiEndpoints.NEAREST_LOCATION)
    Observable<Response<NearestLocationResponse>> nearestLocationWithPromo(@Header("Authorization") String token, @Body NearestLocationPromoBody body, @Header("culture") String cultureCode, @Header("device-type")String deviceType);
}
