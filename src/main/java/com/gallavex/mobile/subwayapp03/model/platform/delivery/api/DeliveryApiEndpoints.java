/*
 * Relative path and query-name constants for DeliveryAPI; the paths have no leading slash, so
 * Retrofit resolves them beneath the base URL's path.
 */
package com.gallavex.mobile.subwayapp03.model.platform.delivery.api;

import com.gallavex.mobile.subwayapp03.model.platform.EndpointConstants;

public abstract class DeliveryApiEndpoints extends EndpointConstants {
    public static final String NEAREST_LOCATION = "delivery/nearestLocation";
    public static final String CURBSIDE_VEHICLE = "guest/recent-curbside-vehicles";
    public static final String DELIVERY_ADDRESS = "guest/recent-delivery-addresses";
    public static final String DELIVERY_RECENT_SEARCHES = "recent-delivery-addresses";

    /**
     * Query key used by getCurbsideVehicle.
     */
    public static final String LIMIT = "limit";
}
