/*
 * Wraps a cart-item removal reply and returns the first inherited result, so it needs at least one
 * result.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.BasicRoResponse;

public class RemoveCartItemResponse extends BasicRoResponse<BasicResponse> {
    public BasicResponse getResponse() {
        return results.get(0);
    }
}
