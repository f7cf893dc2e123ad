/*
 * Request body for deleting favorites, serialized by Gson: either the clearAllFavoriteItems flag
 * or a list of favorite ids under favoriteItems.delete.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FavoriteDeleteRequest {

    /**
     * Primitive, so it serializes as false unless set.
     */
    @SerializedName("clearAllFavoriteItems")
    private boolean clearAllFavoriteItems;
    @SerializedName("favoriteItems")
    private FavoriteItems favoriteItems;

    public boolean getClearAllFavoriteItems() {
        return clearAllFavoriteItems;
    }

    public void setClearAllFavoriteItems(boolean clearAllFavoriteItems) {
        this.clearAllFavoriteItems = clearAllFavoriteItems;
    }

    public FavoriteItems getFavoriteItems() {
        return favoriteItems;
    }

    public void setFavoriteItems(FavoriteItems favoriteItems) {
        this.favoriteItems = favoriteItems;
    }

    public class FavoriteItems {

        /**
         * Left null unless set; Gson omits null fields by default, so the delete key is then
         * absent from the body.
         */
        @SerializedName("delete")
        private List<String> delete = null;

        public List<String> getDelete() {
            return delete;
        }

        public void setDelete(List<String> delete) {
            this.delete = delete;
        }

    }
}
