/*
 * Holds the relative URL templates, path placeholder names, query names and header names that
 * OrderAPI's annotations reference. They are compile-time String constants, which is what allows
 * them inside annotations. A brace placeholder must match its @Path name exactly, so the
 * placeholder names are kept here as constants too. The class is abstract and extends
 * EndpointConstants, so it only serves as a holder of constants.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.api;

import com.gallavex.mobile.subwayapp03.model.platform.EndpointConstants;

/**
 * Class that holds order API definitions and endpoints.
 */

public abstract class OrderApiEndpoints extends EndpointConstants {

    //cart service
    public static final String VOID_ORDER = "v4/orders/void-order";
    /**
     * Has no placeholder because a new cart has no id yet.
     */
    public static final String START_NEW_ORDER = "cart";
    /**
     * Shared by many POSTs and the GET in OrderAPI, so changing it moves all of those requests at
     * once.
     */
    public static final String CART_SUMMARY = "cart/{cartId}";
    /**
     * Holds the same value as CART_SUMMARY, so dine-in requests go to the same cart URL.
     */
    public static final String DINE_IN = "cart/{cartId}";
    /**
     * The placeholder is spelled "CartID", which matches CART_FRESH_ID and not CART_ID.
     */
    public static final String REMOVE_CART_ITEM = "cart/{CartID}";
    public static final String CART_PRICE = "CartPriceService";
    /**
     * Needs two path values, cartId and cartItemId, filled in by name.
     */
    public static final String CART_ITEM_SUMMARY = "v3/orders/cart/{cartId}/items/{cartItemId}";

    public static final String START_PICKUP = "start";


    /**
     * Must equal the text inside {cartId} in every template that uses it. A mismatch makes
     * Retrofit reject the method when it parses the annotations.
     */
    public static final String CART_ID = "cartId";
    /**
     * Matches the capitalised placeholder in REMOVE_CART_ITEM.
     */
    public static final String CART_FRESH_ID = "CartID";
    public static final String ORDER_ID = "orderId";
    public static final String CART_ITEM_ID = "cartItemId";
    public static final String STORE_ID = "storeId";

    // certificate
    public static final String VOID_ORDER_TOKEN = "v3/tokens";
    public static final String ADD_CERTIFICATES = "v3/orders/cart/certificates";
    public static final String UPDATE_CERTIFICATES = "v3/orders/cart/certificates";
    public static final String REMOVE_CERTIFICATES = "v3/orders/cart/certificates";
    public static final String ORDERS_CART_CERTIFICATES = "/orders/cart/certificates";

    // offers
    public static final String ADD_OFFER = "/v2/orders/cart/offers";
    /**
     * This and ADD_OFFER begin with "/", so they resolve from the host root instead of under the
     * base URL's path.
     */
    public static final String REMOVE_OFFER = "/v2/orders/cart/offers";

    public static final String SET_PICKUP_TIME = "v3/orders/cart/{cartId}/pickuptimes";
    public static final String SHOW_PICKUP_TIMES = "order/availableTimes/{locationId}";
    public static final String CURBSIDE_MESSAGE_NOTIFICATION = "order/{orderId}/curbsidePickupNotification";

    public static final String ADD_INSTRUCTIONS = "v3/orders/cart/{cartId}/instructions";
    public static final String REMOVE_INSTRUCTIONS = "v3/orders/cart/{cartId}/instructions";

    // favorite items
    public static final String ADD_ITEM = "v3/orders/cart/items";
    public static final String UPDATE_ITEM = "v3/orders/cart/items/{cartItemId}";
    public static final String REMOVE_ITEM = "v3/orders/cart/items/{cartId}/{cartItemId}";
    public static final String SAVE_FAVORITE_ITEM = "v3/orders/favoriteitems";
    public static final String GET_FAVORITES = "v3/orders/favorites";
    public static final String ADD_FRESH_ITEM = "v2/guest/favorites";
    /**
     * Same value as ADD_FRESH_ITEM. OrderAPI saves, lists and removes favorites through this one
     * path, telling the calls apart by verb and body.
     */
    public static final String GET_FAVORITE_ITEMS = "v2/guest/favorites";


    // v3/orders/favoriteitems/{cartItemId}
    public static final String REMOVE_FAVORITE_ITEM = "v3/orders/favoriteitems/{cartItemId}";

    public static final String SET_STORE = "v3/orders/cart/{cartId}";
    public static final String PURCHASE_HISTORY = "Order/PurchaseHistoryServices";
    public static final String FRESH_PURCHASE_HISTORY = "purchase-history";
    public static final String FRESH_RECENT_ORDERS = "recentorders";
    public static final String FRESH_RECENT_ORDERS_ORDERAGAIN = "guest/recent-orders";

    public static final String REORDER = "v3/orders/{cartId}/reorder";

    public static final String ORDER_HISTORY = "v3/orders";

    /**
     * OrderAPI.removeItem uses this as a header name, and the header is sent exactly as spelled
     * here.
     */
    public static final String ACCEPT_ENCODING = "Accept_Encoding";
    public static final String CONTENT_TYPE = "Content-Type";

    //cart
    public static final String ORDER_DETAIL = "v3/orders/{cartId}";
    public static final String FRESH_ORDER_DETAIL = "order/{orderId}";
    public static final String ORDER_STATUS = "v3/payments/orderstatus/{cartId}";

    public static final String APP_GET_PREFERENCES = "preferences";

    public static final String SDDS_MESSAGE_NOTIFICATION = "SDDSMessageNotification";

    /**
     * Query parameter name used by purchaseHistory and both getRecentOrders overloads.
     */
    public static final String LIMIT = "limit";
    public static final String LOCATION_ID = "locationId";

    public static final String ASSIGN_GUEST_ORDER = "order/assign";

    public static final String GET_PROFILE = "v2/guest/profile";

    public static final String GET_GUEST_INVITATION = "GetGuestInvitation";

    public static final String UPDATE_PREFERENCE = "v2/preferences/{category}";

    public static final String VALIDATE_PHONE_NUMBER = "v2/guest/profile/validate/{guestId}";


}
