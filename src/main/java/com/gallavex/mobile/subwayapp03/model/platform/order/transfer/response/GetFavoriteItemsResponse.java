/*
 * A response wrapper whose getter cleans each favorite with removeNotToastedOptionAsIngredient
 * before returning the stored results list.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.BasicRoResponse;

import java.util.List;

public class GetFavoriteItemsResponse extends BasicRoResponse<FavoriteItem> {

    public List<FavoriteItem> getFavoriteItems() {
        // Null or empty results skip the loop and are returned as they are. Otherwise the cleanup
        // runs again on the same objects at every call.
        if (this.results != null && !this.results.isEmpty()) {
            for (FavoriteItem favItem : super.results) {
                favItem.removeNotToastedOptionAsIngredient();
            }
        }
        return this.results;
    }
}
