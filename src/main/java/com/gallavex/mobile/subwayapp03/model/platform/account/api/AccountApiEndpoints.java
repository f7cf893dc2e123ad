package com.gallavex.mobile.subwayapp03.model.platform.account.api;

import com.gallavex.mobile.subwayapp03.model.platform.EndpointConstants;

/**
 * Contains configuration values and information, such as endpoints.
 */
public class AccountApiEndpoints extends EndpointConstants {
    public static final String ACCOUNT_PREFERENCE = "digital-guest/v2/guest/profile/{guestId}";

}
