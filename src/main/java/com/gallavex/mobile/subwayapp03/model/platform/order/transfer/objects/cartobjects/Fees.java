/*
 * Breaks a delivery cart's fees into named amounts for Gson, one double per JSON key, reached from
 * DeliveryCharges through its fees field.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fees {
    /**
     * Field names differ from their keys (delivery, prop22, service, smallOrder), so renaming a
     * field leaves the wire format unchanged while editing a key string breaks the mapping.
     */
    @SerializedName("delivery")
    @Expose
    private double deliveryFee;
    @SerializedName("otherFeesTotal")
    @Expose
    private double otherFeesTotal;
    @SerializedName("prop22")
    @Expose
    private double prop22Fee;
    @SerializedName("service")
    @Expose
    private double serviceFee;
    @SerializedName("serviceValueForCustomer")
    @Expose
    private double serviceValueForCustomer = 0.00;
    @SerializedName("smallOrder")
    @Expose
    private double smallOrderFee;

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public double getOtherFeesTotal() {
        return otherFeesTotal;
    }

    public double getProp22Fee() {
        return prop22Fee;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public double getServiceValueForCustomer() {
        return serviceValueForCustomer;
    }

    public double getSmallOrderFee() {
        return smallOrderFee;
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setOtherFeesTotal(double otherFeesTotal) {
        this.otherFeesTotal = otherFeesTotal;
    }

    public void setProp22Fee(double prop22Fee) {
        this.prop22Fee = prop22Fee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setServiceValueForCustomer(double serviceValueForCustomer) {
        this.serviceValueForCustomer = serviceValueForCustomer;
    }

    public void setSmallOrderFee(double smallOrderFee) {
        this.smallOrderFee = smallOrderFee;
    }
}
