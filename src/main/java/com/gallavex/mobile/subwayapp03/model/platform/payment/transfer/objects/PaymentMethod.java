/*
 * Stored payment method read from JSON, plus two local selection flags. getLastFour and
 * isDefaultCard turn the id and the preferred flag into display values that are never null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class PaymentMethod {

  /**
   * When reading, Gson accepts either "paymentID" or "cardNumber"; when writing, it uses
   * "paymentID".
   */
  @SerializedName(value = "paymentID", alternate = "cardNumber")
  public String paymentId;

  @SerializedName("preferred")
  public Boolean defaultCard;

  /**
   * scannable and rank are boxed and reachable only as public fields, so they read null when their
   * keys are absent.
   */
  @SerializedName("scannable")
  public Boolean scannable;

  @SerializedName("paymentToken")
  public String paymentToken;

  @SerializedName("rank")
  public Integer rank;

  /**
   * Unannotated selection flags that start false. Gson maps them, if at all, by their field names.
   */
  public boolean isPaymentSelected = false;

  public boolean isEMEAGuestCardSelected = false;

  public String getPaymentId() { return paymentId; }

  /**
   * The last four characters of the payment id (the whole id when shorter, "" when there is none);
   * the subclasses narrow this for their kind of payment.
   */
  public String getLastFour() {
    if (paymentId == null || paymentId.isEmpty()) {
      return "";
    }
    return paymentId.length() <= 4 ? paymentId : paymentId.substring(paymentId.length() - 4);
  }

  public boolean isDefaultCard() {
    // A missing or null "preferred" key counts as false, so callers never unbox a null.
    return defaultCard == null ? false : defaultCard;
  }

  public boolean isEMEAGuestCardSelected() {
    return isEMEAGuestCardSelected;
  }

  public boolean isPaymentSelected() {
    return isPaymentSelected;
  }

  public void setEMEAGuestCardSelected(boolean isEMEAGuestCardSelected) {
    this.isEMEAGuestCardSelected = isEMEAGuestCardSelected;
  }

  public void setPaymentSelected(boolean paymentSelected) {
    isPaymentSelected = paymentSelected;
  }

  public void setPaymentToken(String paymentToken) { this.paymentToken = paymentToken; }

}
