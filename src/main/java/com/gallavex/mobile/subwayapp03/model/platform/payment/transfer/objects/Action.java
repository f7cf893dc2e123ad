/*
 * Gson-mapped object of five strings under the keys method, paymentData, paymentMethodType, type
 * and url. Getters return the strings as stored, with no parsing or checks. A key missing from the
 * JSON that was read leaves its getter returning null. paymentData stays a single string, so the
 * caller interprets any structure inside it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Action {

  @SerializedName("method")
  @Expose
  private String method;

  @SerializedName("paymentData")
  @Expose
  private String paymentData;

  @SerializedName("paymentMethodType")
  @Expose
  private String paymentMethodType;

  @SerializedName("type")
  @Expose
  private String type;

  @SerializedName("url")
  @Expose
  private String url;

  public String getMethod() {
    return method;
  }

  public String getPaymentData() {
    return paymentData;
  }

  public String getPaymentMethodType() {
    return paymentMethodType;
  }

  public String getType() {
    return type;
  }

  public String getUrl() {
    return url;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public void setPaymentData(String paymentData) {
    this.paymentData = paymentData;
  }

  public void setPaymentMethodType(String paymentMethodType) {
    this.paymentMethodType = paymentMethodType;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUrl(String url) {
    this.url = url;
  }

}
