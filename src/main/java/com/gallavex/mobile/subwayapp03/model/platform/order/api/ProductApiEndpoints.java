/*
 * Holds the path templates and parameter names that ProductAPI annotations reference. They are
 * compile-time String constants because Java annotation values must be constants. Each {name}
 * placeholder must equal the @Path name used with it, so renaming only one side breaks the method
 * when Retrofit parses it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.api;

import com.gallavex.mobile.subwayapp03.model.platform.EndpointConstants;

public abstract class ProductApiEndpoints extends EndpointConstants {

    public static final String APP_CONFIG  = "app-config?os=android";
    public static final String APP_VERSION =  "app-version?os=android";
    /**
     * Names the os key that APP_CONFIG and APP_VERSION already embed in their templates with the
     * value android.
     */
    public static final String APP_VERSION_OS =  "os";
    /**
     * Because of its leading slash, Retrofit resolves this against the host root, discarding any
     * path in the base URL, unlike the relative templates below.
     */
    public static final String APP_GET_PREFERENCES = "/v2/preferences";

    //MISC ENDPOINTS
    public static final String RETRIEVE_NATIONAL_MENU = "v2/catalog/{countryCode}/component/{component}";
    /**
     * Versioned v3 template, unlike the v1 menu paths; ProductAPI.retrieveStoreMenu uses it with a
     * $filter query.
     */
    public static final String RETRIEVE_STORE_MENU = "v3/stores/{storeId}/menu";
    public static final String PRODUCT_CLASSES = "v3/stores/{storeId}/productclasses/{groupId}/{classId}";
    public static final String STORE_ID = "storeId";
    public static final String CHOICE_NUMBER = "choiceNumber";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String COMPONENT = "component";

    //MIAMi URL
    public static final String FRESH_PRODUCT_DETAILS = "v1/menu/complete/{locationId}";
    public static final String MIAMA_COMBO = "v1/menu/{locationId}/product/{productIds}/combos";
    public static final String MIAMA_NEXTCHOICE = "v1/menu/{locationId}/product/{productIds}/combo/{masterPromotionId}/nextchoice";
    public static final String GET_PROMOTION = "v1/menu/{locationId}/promotion";
    public static final String MIAMA_VALIDATE = "v1/menu/{locationId}/product/{productIds}/combo/{masterPromotionId}/validate";
    public static final String LOCATION_ID = "locationId";
    public static final String PRODUCT_ID = "productIds";
    public static final String MASTER_PROMOTION_ID = "masterPromotionId";
    public static final String PRODUCT_CHOICE_ONE = "productsChoice1";
    public static final String PRODUCT_CHOICE_TWO = "productsChoice2";
    public static final String PRODUCTS_CHOSEN = "productsChosen";
    public static final String PROMOTION_IDS = "promotionIds";
    public static final String PRODUCT_CLASS_GROUP_ID = "groupId";
    public static final String PRODUCT_CLASS_ID = "classId";
    public static final String  ROUNDING_RULE = "v1/nutritional-rounding-rules/{countryCode}";
    public static final String  CHALLENGE_REWARDS = "challenge-reward";
    /**
     * Same path as RETRIEVE_LOCATION_MENU and, apart from the placeholder name,
     * FRESH_PRODUCT_DETAILS. Calls built on them differ only in query parameters and response
     * types.
     */
    public static final String  RETRIEVE_BESTSELLER = "v1/menu/complete/{storeId}";
    public static final String  OFFER_ID = "offerPLUs";
    public static final String  RETRIEVE_LOCATION_MENU = "v1/menu/complete/{storeId}";
    public static final String  PRODUCT_DETAILS = "v3/stores/{storeId}/products/{productId}";
    public static final String  MIAMA_COMBO_WITH_MULTIPLE = "v1/menu/{locationId}/product/combos";
}
