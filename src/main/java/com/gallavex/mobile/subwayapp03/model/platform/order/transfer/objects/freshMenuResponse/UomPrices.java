/*
 * Gson model for prices tied to a unit of measure: a list of pricing schemas, a quantity and the
 * unit code. Fields absent from the JSON stay null, and because quantity is a boxed Integer,
 * callers must null-check before unboxing it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;

import java.util.List;

public class UomPrices {

    @SerializedName("prices")
    @Expose
    private List<PricingSchema> prices;

    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    @SerializedName("uom")
    @Expose
    private String uom;

    public List<PricingSchema> getPrices() {
        return prices;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getUom() {
        return uom;
    }

    public void setPrices(List<PricingSchema> prices) {
        this.prices = prices;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

}
