/*
 * Holds the store path templates and query names used by StoreAPI. They are compile-time constants
 * so they can appear in Retrofit annotations.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.api;

import com.gallavex.mobile.subwayapp03.model.platform.EndpointConstants;

/**
 * A utility class to define constant store endpoint string
 */
public abstract class StoreApiEndpoints extends EndpointConstants {

    public static final String COUNTRY_CODE = "countryCode";
    public static final String GET_STORE_PROMOS = "v3/stores/{storeId}/offerpromos";
    public static final String STORE_DETAILS = "v3/stores/{storeId}";
    /**
     * A regex rather than a path. As a full match it accepts text that ends in stores/ followed
     * only by digits: "v3/stores/42" matches, but "v3/stores/42/menu" does not.
     */
    public static final String STORE_DETAILS_PATTERN = "..*stores/\\d+";
    public static final String FIND_LOCATIONS = "v3/stores/locations";
    public static final String FIND_LOCATIONS_BY_ZIP = "Store/StoreLocatorZipService";
    /**
     * Relative path with no placeholders, shared by every StoreAPI search method and the query
     * form of storeDetails.
     */
    public static final String LOCATIONS = "locations";
    public static final String SAVE_FAVORITE = "v3/savefavorite";
    public static final String BREAKFAST_AVAILABLE = "v3/stores/{storeId}/breakfastavailable";
    public static final String REMOVE_FAVORITE = "v3/removefavorite/{storeId}";
    public static final String STORE_ID = "storeId";
    public static final String PLUS = "Plus";
    public static final String GEO = "geo";
    public static final String ZIP = "zip";
    public static final String CULTURE = "culture";
    public static final String ZIPCODE = "zipcode";
    public static final String GET_LOCATION = "locations/{locationId}";
    /**
     * Equals the location_Ids query name that StoreAPI writes literally in its id lookups.
     */
    public static final String STORE_ID_RO = "location_Ids";
    public static final String LOCATION_ID_RO = "locationId";
    public static final String SEARCHBY = "searchBy";
    public static final String ORDERBY = "orderBy";
    public static final String CITY = "cst";
    public static final String MAX_LIMIT = "maxLimit";
    public static final String OFFSET = "offset";

}
