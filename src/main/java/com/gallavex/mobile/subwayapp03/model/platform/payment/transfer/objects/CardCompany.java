/*
 * Card brands whose JSON names and display names can differ: AMEX reads and writes as "Amex", but
 * getName returns "American Express".
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public enum CardCompany {
  @SerializedName("Visa")
  VISA("Visa"),

  @SerializedName("Mastercard")
  MASTER("Mastercard"),

  @SerializedName("Amex")
  AMEX("American Express"),

  @SerializedName("Discover")
  DISCOVER("Discover"),

  @SerializedName("JCB")
  JCB("JCB"),

  @SerializedName("CUP")
  CUP("CUP"),

  @SerializedName("DINERS")
  DINERS("DINERS");

  private String name;

  CardCompany(String name) {
    this.name = name;
  }

  public String getName() {
    // Each constant passes a non-empty literal, so this returns that literal unchanged.
    return !TextUtils.isEmpty(name) ? name : "";
  }
}
