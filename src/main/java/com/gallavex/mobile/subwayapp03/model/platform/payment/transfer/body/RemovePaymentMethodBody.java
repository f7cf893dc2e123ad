/*
 * Request body that names the payment to remove; Gson writes paymentId under the key "paymentID".
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.SerializedName;

public class RemovePaymentMethodBody {

  @SerializedName("paymentID")
  public String paymentId;

  public RemovePaymentMethodBody(String paymentId) {
    this.paymentId = paymentId;
  }
}
