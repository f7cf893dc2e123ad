/*
 * Models the reply to adding an offer: a results list whose entries carry a cart id and offers,
 * plus count, URL, disclaimer and timestamp fields, all kept as strings.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.OfferTransfer;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AddOfferResponse {

    public class AddOfferResponseResults {
        /**
         * The cart id comes from the key "cartID", whose casing differs from the field name.
         */
        @SerializedName("cartID")
        public String cartId;

        @SerializedName("offers")
        public List<OfferTransfer> offers;
    }

    @SerializedName("results")
    public List<AddOfferResponseResults> results;

    @SerializedName("totalResults")
    public String totalResults;

    @SerializedName("returnedResults")
    public String returnedResults;

    @SerializedName("baseUrl")
    public String baseUrl;

    @SerializedName("disclaimer")
    public String disclaimer;

    @SerializedName("timestamp")
    public String timestamp;
}
