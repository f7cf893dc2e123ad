/*
 * Wraps the Cvv thresholds found under the JSON key "CVV"; getCvv returns null when that key is
 * absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class CVMThreshold {

  @SerializedName("CVV")
  private Cvv cvv;

  public Cvv getCvv() { return cvv; }

  public void setCvv(Cvv cvv) { this.cvv = cvv; }
}
