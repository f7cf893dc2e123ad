/*
 * Holds the relative request paths for the loyalty, guest-profile and offers services as string
 * constants, next to whatever EndpointConstants supplies. None of them starts with a slash.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.api;

import com.gallavex.mobile.subwayapp03.model.platform.EndpointConstants;

public abstract class LoyaltyApiEndpoints extends EndpointConstants {
    public static final String LOYALTY_GUEST_LOOKUP = "GuestTransaction/LoyaltyGuestLookupMobileAppService";
    public static final String LOYALTY_GUEST_POINTS = "digital-loyalty/v2/points";
    public static final String LOYALTY_GUEST_CERTIFICATE = "digital-loyalty/v2/certificates";
    public static final String OPT_IN_GUEST_LOYALTY = "digital-guest/v2/guest/profile";
    public static final String OFFERS_GUEST = "digital-offers/v2/offers";
    /**
     * Template with {country} and {guestId} placeholders left in braces. The history and
     * tier-configuration paths below use the same form.
     */
    public static final String LOYALTY_WALLET = "digital-loyalty/v3/loyalty/{country}/guest/{guestId}/wallet";
    /**
     * Unlike the wallet template above, this path has no digital-loyalty prefix and no
     * placeholders.
     */
    public static final String LOYALTY_WALLET_READY = "v3/loyalty/wallet";
    public static final String LOYALTY_HISTORY = "digital-loyalty/v2/loyalty/{country}/guest/{guestId}/history";
    public static final String INSERT_MISSING_REQUEST = "digital-loyalty/v1/insert-missing-points";
    public static final String SUBCARD_BALANCE = "digital-loyalty/v1/subcard-balance";
    public static final String LOYALTY_TIER_CONFIGURATION = "digital-loyalty/v3/loyalty/{country}/tier/configuration";
}
