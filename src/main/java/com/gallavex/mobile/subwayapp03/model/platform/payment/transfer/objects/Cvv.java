/*
 * Four amounts keyed by the capitalised JSON names Curbside, Delivery, Pickup and ThirdParty, read
 * inside CVMThreshold under "CVV". Each is a boxed Double, so a key missing from the JSON makes
 * its getter return null rather than 0. Callers must check for null before unboxing.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class Cvv {

  @SerializedName("Curbside")
  private Double curbside;

  @SerializedName("Delivery")
  private Double delivery;

  @SerializedName("Pickup")
  private Double pickup;

  @SerializedName("ThirdParty")
  private Double thirdParty;

  public Double getCurbside() { return curbside; }

  public Double getDelivery() { return delivery; }

  public Double getPickup() { return pickup; }

  public Double getThirdParty() { return thirdParty; }

  public void setCurbside(Double curbside) { this.curbside = curbside; }

  public void setDelivery(Double delivery) { this.delivery = delivery; }

  public void setPickup(Double pickup) { this.pickup = pickup; }

  public void setThirdParty(Double thirdParty) { this.thirdParty = thirdParty; }
}
