/*
 * Holds the relative path for a promo-code lookup; {promocode} is a template placeholder that is
 * filled in for each request.
 */
package com.gallavex.mobile.subwayapp03.model.platform.vanity_code.api;

import com.gallavex.mobile.subwayapp03.model.platform.EndpointConstants;

public abstract class VanityCodeApiEndpoints extends EndpointConstants {
    public static final String VOUCHER_INQUIRY = "v2/offers/promoCode/{promocode}";
}
