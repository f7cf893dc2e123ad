/*
 * Request body for one share of a split payment, created empty and filled field by field through
 * its setters. Every field carries @Expose, so it is written even when the Gson instance restricts
 * output to exposed fields. With no constructor and no defaults, unset fields stay null, and Gson
 * by default leaves them out of the JSON.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPaymentBody {

  @SerializedName("paymentID")
  @Expose
  private String paymentID;

  @SerializedName("cardNumber")
  @Expose
  private String cardNumber;

  @SerializedName("cvv2")
  @Expose
  private String cvv2;

  @SerializedName("zip")
  @Expose
  private String zip;

  @SerializedName("expiration")
  @Expose
  private String expiration;

  /**
   * Boxed Double, so it is null until setAmount runs. It holds a binary floating-point value, not
   * the BigDecimal that ReloadObleBexBody uses.
   */
  @SerializedName("amount")
  @Expose
  private Double amount;

  @SerializedName("cardType")
  @Expose
  private String cardType;

  @SerializedName("cardHolderName")
  @Expose
  private String cardHolderName;

  @SerializedName("cartID")
  @Expose
  private String cartID;

  /**
   * This key starts with a capital letter, unlike the others here, and is written exactly as
   * "SetPickupTime". The accessors follow the field name, which gives getSetPickupTime.
   */
  @SerializedName("SetPickupTime")
  @Expose
  private String setPickupTime;

  public Double getAmount() {
    return amount;
  }

  public String getCardHolderName() {
    return cardHolderName;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public String getCardType() {
    return cardType;
  }

  public String getCartID() {
    return cartID;
  }

  public String getCvv2() {
    return cvv2;
  }

  public String getExpiration() {
    return expiration;
  }

  public String getPaymentID() {
    return paymentID;
  }

  public String getSetPickupTime() {
    return setPickupTime;
  }

  public String getZip() {
    return zip;
  }

  public void setAmount(Double amount) {
    this.amount = amount;
  }

  public void setCardHolderName(String cardHolderName) {
    this.cardHolderName = cardHolderName;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public void setCartID(String cartID) {
    this.cartID = cartID;
  }

  public void setCvv2(String cvv2) {
    this.cvv2 = cvv2;
  }

  public void setExpiration(String expiration) {
    this.expiration = expiration;
  }

  public void setPaymentID(String paymentID) {
    this.paymentID = paymentID;
  }

  public void setSetPickupTime(String setPickupTime) {
    this.setPickupTime = setPickupTime;
  }

  public void setZip(String zip) {
    this.zip = zip;
  }
}
