/*
 * Request body that moves a balance from one reference number to another. The constructor sets
 * both fields, and only Gson's reflective serialization reads them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.SerializedName;

public class TransferBalanceRequestBody {

  /**
   * Keys drop the prefix: svaRefNumberFrom is written as "RefNumberFrom".
   */
  @SerializedName("RefNumberFrom")
  private String svaRefNumberFrom;

  @SerializedName("RefNumberTo")
  private String svaRefNumberTo;

  public TransferBalanceRequestBody(final String svaRefNumberFrom, final String svaRefNumberTo) {
    this.svaRefNumberFrom = svaRefNumberFrom;
    this.svaRefNumberTo = svaRefNumberTo;
  }
}
