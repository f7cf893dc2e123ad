/*
 * Adds a results setter and a first-result shortcut to the list inherited from BasicRoResponse.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.response;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.BasicRoResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import java.util.List;

/**
 * Response model for Save Favorite responses
 * Result type is BasicResponse
 */
public class SaveFavoriteResponse extends BasicRoResponse<BasicResponse> {

    public void setResults(List<BasicResponse> results) {
        this.results = results;
    }

    /**
     * Reads index 0 only; results must be non-null and non-empty, or this throws.
     */
    public BasicResponse getResponse() {
        return results.get(0);
    }

}
