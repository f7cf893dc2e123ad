/*
 * Contract for promotion data: fetch one promotion JSON document by URL, or the collected list of
 * promotions, both as RxJava Observables.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.response.PromoResponse;

import rx.Observable;

import java.util.List;

public interface PromoPlatform {
    Observable<PromoResponse> getPromoJson(String url);

    Observable<List<AdobePromotion>> getPromotions();
}
