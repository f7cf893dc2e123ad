/*
 * Holds the delivery money figures of a cart as a Gson-mapped bean: three plain amounts and a
 * nested Fees object, each bound to the JSON key named in its @SerializedName.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryCharges {
    @SerializedName("amountRequiredToAvoidSmallOrderFee")
    @Expose
    private double amountRequiredToAvoidSmallOrderFee;
    @SerializedName("driverTip")
    @Expose
    private double driverTip;
    @SerializedName("dspDiscount")
    @Expose
    private double dspDiscount = 0.00;
    @SerializedName("fees")
    @Expose
    private Fees fees;

    public double getAmountRequiredToAvoidSmallOrderFee() {
        return amountRequiredToAvoidSmallOrderFee;
    }

    public double getDriverTip() {
        return driverTip;
    }

    public double getDspDiscount() {
        return dspDiscount;
    }

    public Fees getFees() {
        return fees;
    }

    public void setAmountRequiredToAvoidSmallOrderFee(double amountRequiredToAvoidSmallOrderFee) {
        this.amountRequiredToAvoidSmallOrderFee = amountRequiredToAvoidSmallOrderFee;
    }

    public void setDriverTip(double driverTip) {
        this.driverTip = driverTip;
    }

    public void setDspDiscount(double dspDiscount) {
        this.dspDiscount = dspDiscount;
    }

    public void setFees(Fees fees) {
        this.fees = fees;
    }
}
