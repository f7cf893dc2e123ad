/*
 * Request body for adding a card by number and PIN, with a flag that makes it the preferred
 * payment; the constructor sets each field once and Gson writes them under the annotated keys.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.SerializedName;

public class ObleBexAddBody {
  @SerializedName("pan")
  public final String cardNumber;

  @SerializedName("pin")
  public final String pin;

  @SerializedName("preferred")
  public final boolean defaultPayment;

  public ObleBexAddBody(final String cardNumber, final String pin,
                           final boolean defaultPayment) {
    this.cardNumber = cardNumber;
    this.pin = pin;
    this.defaultPayment = defaultPayment;
  }
}
