/*
 * Request body that carries only the card number to unlink, under the key "pan".
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.SerializedName;

public class UnlinkObleBexRequestBody {

  @SerializedName("pan")
  private String pan;

  public UnlinkObleBexRequestBody(final String pan) {
    this.pan = pan;
  }
}
