/*
 * Request body for paying with Google Pay, created empty and filled through setters. It carries
 * the amount, contact and address details, cart id, token and a nested PaymentMethod. Gson also
 * writes any fields inherited from PaymentPayWith alongside these.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWith;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Amount, GpayAddressInfo and PaymentMethod resolve from this package without imports, so
 * PaymentMethod here is the googlepay one, not objects.PaymentMethod.
 */
public class PaymentPayWithGooglePayBody extends PaymentPayWith {

  @SerializedName("amount")
  @Expose
  private Amount amount;

  @SerializedName("returnUrl")
  @Expose
  private String returnUrl;

  @SerializedName("contactInfo")
  @Expose
  private ContactInfo contactInfo;

  /**
   * Has a setter but no getter, so its value leaves this class only through Gson serialization.
   */
  @SerializedName("addressInfo")
  @Expose
  private GpayAddressInfo addressInfo;

  @SerializedName("cartID")
  @Expose
  private String cartID;

  @SerializedName("token")
  @Expose
  private String token;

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

  public String getReturnUrl() {
    return returnUrl;
  }

  public String getToken() {
    return token;
  }


  public void setAddressInfo(GpayAddressInfo addressInfo) {
    this.addressInfo = addressInfo;
  }

  public void setAmount(Amount amount) {
    this.amount = amount;
  }

  public void setCartID(String cartID) {
    this.cartID = cartID;
  }

  public void setContactInfo(ContactInfo contactInfo) {
    this.contactInfo = contactInfo;
  }

  public void setPaymentMethod(PaymentMethod paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public void setReturnUrl(String returnUrl) {
    this.returnUrl = returnUrl;
  }

  public void setToken(String token) {
    this.token = token;
  }


}
