/*
 * Retrofit interface describing the four e-gift HTTP calls, each taking the Authorization header
 * value as its first argument. Paths and the query name come from EGiftApiEndpoints, and every
 * method emits the full Retrofit Response so the caller can unwrap it or inspect the status before
 * reading the body.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.api;

import static com.gallavex.mobile.subwayapp03.model.platform.cydero.api.EGiftApiEndpoints.EGIFT_CONFIG;
import static com.gallavex.mobile.subwayapp03.model.platform.cydero.api.EGiftApiEndpoints.EGIFT_FACEPLATES;
import static com.gallavex.mobile.subwayapp03.model.platform.cydero.api.EGiftApiEndpoints.EGIFT_PLACE_LANGUAGE_CODE;
import static com.gallavex.mobile.subwayapp03.model.platform.cydero.api.EGiftApiEndpoints.EGIFT_PLACE_ORDER;
import static com.gallavex.mobile.subwayapp03.model.platform.cydero.api.EGiftApiEndpoints.EGIFT_SESSION_ID;

import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.EgiftPlaceOrderBody;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.SessionApiBody;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.BrandConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.EgiftPlaceOrderResponse;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.GetFacePlatesResponse;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CydeRoAPI {

    @GET(EGIFT_CONFIG)
    Observable<Response<BrandConfigurationResponse>> getBrandConfiguration(
            @Header("Authorization") final String authKey
    );

    /**
     * The language code is sent as a query parameter; Retrofit leaves the parameter out when the
     * value is null.
     */
    @GET(EGIFT_FACEPLATES)
    Observable<Response<GetFacePlatesResponse>> getFacePlates(
            @Header("Authorization") final String authKey,
            @Query(EGIFT_PLACE_LANGUAGE_CODE) final String languageCode
    );

    /**
     * Posts the session body as JSON through the Gson converter the platform registers, and is
     * typed to the same response class as the order call.
     */
    @POST(EGIFT_SESSION_ID)
    Observable<Response<EgiftPlaceOrderResponse>> getSessionId(
            @Header("Authorization") final String authKey,
            @Body final SessionApiBody sessionApiBody
    );

    /**
     * The body sits between the two header arguments; session-id is sent as a second header
     * alongside Authorization.
     */
    @POST(EGIFT_PLACE_ORDER)
    Observable<Response<EgiftPlaceOrderResponse>> placeEgiftOrder(
            @Header("Authorization") final String authKey,
            @Body final EgiftPlaceOrderBody giftPlaceOrderBody,
            @Header("session-id") final String sessionId

    );
}
