/*
 * Google Pay payment method for request bodies: a type string plus the token, both null until set.
 * It shares its simple name with objects.PaymentMethod, so the imports decide which one a file
 * uses.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethod {

  @SerializedName("type")
  @Expose
  private String type;

  @SerializedName("googlePayToken")
  @Expose
  private String googlePayToken;

  public String getGooglePayToken() {
    return googlePayToken;
  }

  public String getType() {
    return type;
  }

  public void setGooglePayToken(String googlePayToken) {
    this.googlePayToken = googlePayToken;
  }

  public void setType(String type) {
    this.type = type;
  }
}
