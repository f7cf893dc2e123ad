/*
 * String constants name the version label for each backend operation, mostly "v3" with a few "v1",
 * "v2" and "v4" values. Four constants are tied to APP_APIVERSION_CONSTANT and change with it;
 * every other constant is an independent literal. Each is a compile-time constant, so Java inlines
 * the value into the classes that read it, and a change takes effect only once those classes are
 * recompiled. The class is abstract, so it cannot be instantiated directly and serves only as a
 * holder for the constants.
 */
package app.util;

public abstract class ApiVersions {

    /**
     * Shared base value, referenced by SHOW_PICKUP_TIMES_VERSION, DINE_IN_VERSION,
     * START_NEW_ORDER_VERSION and PAYMENTS_VERSION. Setting it to "v4", for example, moves those
     * four to "v4" while every "v3" literal in the class stays "v3".
     */
    public final static String APP_APIVERSION_CONSTANT = "v3";

    /**
     * Written as literals, these do not follow APP_APIVERSION_CONSTANT even though they currently
     * hold the same value.
     */
    public final static String SET_PICKUP_TIME_VERSION = "v3";
    public final static String SET_STORE_VERSION = "v3";

    public final static String GET_WALLET_VERSION = "v3";

    public final static String GIFTCARD_SVABALANCE_VERSION = "v3";

    public final static String LOAD_GIFTCARD_VERSION = "v3";

    public final static String PAYMENT_METHODS_VERSION = "v3";

    public final static String PRODUCT_CLASSES_VERSION = "v3";
    public final static String PRODUCT_DETAILS_VERSION = "v3";


    public final static String FIND_LOCATIONS_VERSION = "v3";
    public final static String FIND_LOCATIONS_BY_ZIP_VERSION = "v3";


    /**
     * These take their value from the base constant, so editing them here alone would break that
     * link.
     */
    public final static String SHOW_PICKUP_TIMES_VERSION = APP_APIVERSION_CONSTANT;
    public final static String DINE_IN_VERSION = APP_APIVERSION_CONSTANT;

    public final static String START_NEW_ORDER_VERSION = APP_APIVERSION_CONSTANT;

    public final static String PREFFERED_PAYMENT_VERSION = "v3";
    public static final String GET_PUBLIC_KEY_VERSION = "v3";

    public final static String CART_SUMMARY_VERSION = "v3";
    public final static String ADD_ITEM_VERSION = "v3";
    public final static String ADD_CERTIFICATES_VERSION = "v3";
    public final static String ADD_CARD_VERSION = "v3";
    public final static String ADD_INSTRUCTIONS_VERSION = "v3";
    public final static String ADD_OFFER_VERSION = "v3";
    /**
     * Voiding an order uses "v4", while VOID_ORDER_TOKEN_VERSION below stays "v3"; the two values
     * are kept separately.
     */
    public final static String VOID_ORDER_VERSION = "v4";
    public final static String ORDER_HISTORY_VERSION = "v3";
    public final static String ORDER_DETAIL_VERSION = "v3";
    public final static String PAYWITH_PAYPAL_VERSION = "v3";
    public final static String PAYWITH_GOOGLE_PAY_VERSION = "v3";
    public final static String UPDATE_CERTIFICATES_VERSION = "v3";
    public final static String PAYWITH_SUBWAY_GIFTCARD_VERSION = "v3";
    public final static String PURCHASE_HISTORY_VERSION = "v3";

    public final static String GET_STORE_PROMOS_VERSION = "v3";

    public final static String RELOAD_SUBWAY_CARD_VERSION = "v3";

    public final static String PAYMENTS_VERSION = APP_APIVERSION_CONSTANT;
    public final static String REMOVE_ITEM_VERSION = "v3";

    public final static String REMOVE_CERTIFICATES_VERSION = "v3";

    /**
     * The fresh-item, voucher and location-menu constants sit below "v3" ("v2" or "v1"), so they
     * cannot be assumed to share the common value.
     */
    public final static String ADD_FRESH_ITEM_VERSION = "v2";

    public final static String CART_ITEM_SUMMARY_VERSION = "v3";

    public final static String FRESH_PRODUCT_DETAILS_VERSION = "v1";

    public final static String GET_VOUCHER_INQUIRY_VERSION = "v2";

    public final static String GET_LOCATION_MENU_VERSION = "v1";

    public final static String ADD_SUBWAY_CARD_VERSION = "v3";

    public final static String REMOVE_OFFER_VERSION = "v3";

    public final static String COMBINE_GIFTCARD_BALANCE_VERSION = "v3";
    public final static String GET_FAVORITE_ITEMS_VERSION = "v3";
    /**
     * GET_FAVORITE_VERSION is "v2", while the similarly named GET_FAVORITES_VERSION and
     * GET_FAVORITE_ITEMS_VERSION are "v3"; take care to pick the right one.
     */
    public final static String GET_FAVORITE_VERSION = "v2";
    public final static String SAVE_FAVORITE_ITEM_VERSION = "v3";
    public final static String SAVE_FAVORITE_VERSION = "v3";
    public final static String REMOVE_FAVORITE_ITEM_VERSION = "v3";
    public final static String REMOVE_FAVORITE_VERSION = "v3";

    public final static String GET_FAVORITES_VERSION = "v3";

    public final static String PAYWITH_SPLITTENDER_VERSION = "v3";
    public final static String PAY_WITH_CREDITCARD_VERSION = "v3";
    public final static String PAY_WITH_STOREDPAYMENT_VERSION = "v3";
    public final static String BREAKFAST_AVAILABLE_VERSION = "v3";
    public final static String REMOVE_INSTRUCTIONS_VERSION = "v3";
    public final static String REORDER_VERSION = "v3";
    public final static String GET_TENDERS_VERSION = "v3";
    public final static String RETRIEVE_STORE_MENU_VERSION = "v3";
    public final static String TRANSFER_BALANCE_VERSION = "v3";
    public final static String ORDER_STATUS_VERSION = "v3";
    public final static String VOID_ORDER_TOKEN_VERSION = "v3";
    public final static String STORE_DETAILS_VERSION = "v3";
    public final static String UPDATE_ITEM_VERSION = "v3";

}
