/*
 * Request body for a reload: the constructor fixes the svaRefNumber, the parsed amount and the
 * payment id. deviceSessionID is left for its setter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class ReloadObleBexBody {
  @SerializedName("svaRefNumber")
  private String svaRefNumber;

  @SerializedName("amount")
  private BigDecimal amount;

  @SerializedName("paymentID")
  private String paymentID;

  /**
   * The constructor leaves this null; only setDeviceSessionID gives it a value.
   */
  @SerializedName("deviceSessionID")
  private String deviceSessionID;

  public ReloadObleBexBody(final String refNumber, final String amount, final String paymentId) {
    this.svaRefNumber = refNumber;
    // The string is parsed here, so a non-numeric amount throws NumberFormatException and null
    // throws NullPointerException before the object exists. "5.50" keeps its scale of 2.
    this.amount = new BigDecimal(amount);
    this.paymentID = paymentId;
  }

  public String getAmount() {
    // Renders the parsed value back with its scale, so "5.50" returns "5.50" rather than "5.5".
    return amount.toString();
  }

  public String getDeviceSessionID() {
    return deviceSessionID;
  }

  public String getPaymentID() {
    return paymentID;
  }

  public String getSvaRefNumber() {
    return svaRefNumber;
  }

  public void setAmount(final String amount) {
    // Parses the same way as the constructor and throws on the same inputs.
    this.amount = new BigDecimal(amount);
  }

  public void setDeviceSessionID(final String deviceSessionID) {
    this.deviceSessionID = deviceSessionID;
  }

  public void setPaymentID(final String paymentID) {
    this.paymentID = paymentID;
  }

  public void setSvaRefNumber(final String svaRefNumber) {
    this.svaRefNumber = svaRefNumber;
  }

  @Override
  public String toString() {
    // Lists all four fields and prints null for any that is not yet set.
    return "ClassPojo [svaRefNumber = " + svaRefNumber + ", amount = " + amount + ", paymentID = "
        + paymentID + ", deviceSessionID = " + deviceSessionID + "]";
  }

}
