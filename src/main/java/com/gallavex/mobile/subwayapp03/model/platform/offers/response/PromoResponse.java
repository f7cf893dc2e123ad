package com.gallavex.mobile.subwayapp03.model.platform.offers.response;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;

import java.util.ArrayList;

/**
 * A promotion document: the list of promotions it holds.
 */
public class PromoResponse extends ArrayList<AdobePromotion> {
}
