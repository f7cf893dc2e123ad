/*
 * Posts an SDDS message notification, serializing the body with Retrofit's configured converter
 * and returning the wrapped HTTP response.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.api;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.SddsMessageNotificationBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.SddsMessageNoticationResponse;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The token is sent in a header named Bearer, not the Authorization header the other APIs here
 * use. The path has no leading slash, so it resolves relative to the base URL.
 */
public interface SddsMessageAPI {

    /**
     * Sends an SDDS message notification
     * @param auth
     * @param sddsMessageNotificationBody
     * @return
     */
    @POST("SDDSMessageNotification")
    Observable<Response<SddsMessageNoticationResponse>> sddsMessageNotification(@Header("Bearer") String auth,
                                                           @Body SddsMessageNotificationBody sddsMessageNotificationBody);

}
