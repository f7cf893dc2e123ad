/*
 * Card type names, each paired with an uppercase string from getValue. With no @SerializedName,
 * Gson uses the constant names, so AMERICAN_EXPRESS serializes as "AMERICAN_EXPRESS" although
 * getValue gives "AMERICAN EXPRESS".
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

public enum CardType {
  AMEX("AMEX"),
  AMERICAN_EXPRESS("AMERICAN EXPRESS"),
  VISA("VISA"),
  MASTERCARD("MASTERCARD"),
  DISCOVER("DISCOVER"),
  DINERS("DINERS"),
  JCB("JCB"),
  CUP("CUP"),
  PAYPALPAY("PAYPALPAY"),
  PAYPAL("PAYPAL"),
  SUBWAY("SUBWAY"),
  GOOGLEPAY("GOOGLEPAY"),
  VENMO("VENMO");

  private final String value;

  private CardType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

}
