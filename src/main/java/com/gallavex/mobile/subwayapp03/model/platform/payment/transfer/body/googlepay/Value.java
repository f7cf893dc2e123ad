/*
 * Gson-mapped holder for part of the Google Pay payment fields: amount, contact info, cart id and
 * payment method, without return URL, address or token. Each field is null until its setter runs
 * or until Gson fills it from JSON that contains the key.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {

  @SerializedName("amount")
  @Expose
  private Amount amount;

  @SerializedName("contactInfo")
  @Expose
  private ContactInfo contactInfo;

  @SerializedName("cartID")
  @Expose
  private String cartID;

  @SerializedName("paymentMethod")
  @Expose
  private PaymentMethod paymentMethod;

  public Amount getAmount() {
    return amount;
  }

  public String getCartID() {
    return cartID;
  }

  public ContactInfo getContactInfo() {
    return contactInfo;
  }

  public PaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  public void setAmount (Amount amount) {
    this.amount = amount;
  }

  public void setCartID (String cartID) {
    this.cartID = cartID;
  }

  public void setContactInfo (ContactInfo contactInfo) {
    this.contactInfo = contactInfo;
  }

  public void setPaymentMethod (PaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

}
