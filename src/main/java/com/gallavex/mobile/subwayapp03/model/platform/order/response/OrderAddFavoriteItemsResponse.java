package com.gallavex.mobile.subwayapp03.model.platform.order.response;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderAddUpdateItemResponse;

/**
 * Favorite items response whose status is compared against SUCCESS and FAILURE.
 */
public class OrderAddFavoriteItemsResponse extends OrderAddUpdateItemResponse {

    public static final String SUCCESS = "OK";
    public static final String FAILURE = "FAIL";

    /**
     * Status of the response
     */
    public String status;

    /**
     * Id of the cart item that failed to get added to the cart
     */
    public String failedCartItemId;

    /**
     * Only the exact string FAIL counts as failure; a null status throws a NullPointerException.
     */
    public boolean isFailure() {
        return status.equals(FAILURE);
    }
}
