/*
 * Gson model for one price entry, a pricing scheme label and an amount. Both are boxed, so a key
 * missing from the JSON leaves that field null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {

    @SerializedName("pricingScheme")
    @Expose
    private String pricingScheme;

    @SerializedName("price")
    @Expose
    private Double price;

    public Double getPrice() {
        return price;
    }

    public String getPricingScheme() {
        return pricingScheme;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPricingScheme(String pricingScheme) {
        this.pricingScheme = pricingScheme;
    }

}
