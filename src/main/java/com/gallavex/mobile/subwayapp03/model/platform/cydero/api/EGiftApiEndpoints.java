/*
 * Holds the relative paths and query parameter name used in CydeRoAPI annotations, which require
 * compile-time constants. Each path is joined to the platform's base URL, keeping its trailing
 * slash.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.api;

import com.gallavex.mobile.subwayapp03.model.platform.EndpointConstants;

public abstract class EGiftApiEndpoints extends EndpointConstants {

    //------------------------------------------------------------------------
    // URLs
    //------------------------------------------------------------------------
    public static final String EGIFT_CONFIG = "config/";
    public static final String EGIFT_FACEPLATES = "faceplates/";
    public static final String EGIFT_SESSION_ID = "session/";
    public static final String EGIFT_PLACE_ORDER = "order/";

    //------------------------------------------------------------------------
    // Query Parameters
    //------------------------------------------------------------------------
    public static final String EGIFT_PLACE_LANGUAGE_CODE = "languageCode";
}
