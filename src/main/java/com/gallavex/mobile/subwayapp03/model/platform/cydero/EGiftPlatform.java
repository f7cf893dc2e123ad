/*
 * Declares the e-gift operations the rest of the code calls: read the brand configuration, list
 * face plates for a language, open a session, and place an order. Each returns an RxJava
 * Observable, and placing an order takes a session id alongside the order body.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero;

import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.EgiftPlaceOrderBody;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.SessionApiBody;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.BrandConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.EgiftPlaceOrderResponse;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.GetFacePlatesResponse;

import rx.Observable;

public interface EGiftPlatform {

    Observable<BrandConfigurationResponse> getBrandConfiguration();

    Observable<GetFacePlatesResponse> getFacePlates(final String langCode);

    /**
     * Returns the same response type as placeEgiftOrder, so one handler can consume either call.
     */
    Observable<EgiftPlaceOrderResponse> getSessionId(final SessionApiBody sessionApiBody);

    Observable<EgiftPlaceOrderResponse> placeEgiftOrder(final EgiftPlaceOrderBody giftPlaceOrderBody, final String sessionID);
}
