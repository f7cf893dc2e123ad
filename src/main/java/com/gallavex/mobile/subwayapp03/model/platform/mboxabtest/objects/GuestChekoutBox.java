/*
 * Holds one optional switch for the guest checkout flow.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestChekoutBox {

  @Expose
  @SerializedName("newJourney")
  private Boolean newJourney;

  /**
   * Returns the boxed value, so this is null when the key is absent; unboxing it without a check
   * throws.
   */
  public Boolean getNewJourney() {
    return newJourney;
  }

  public void setNewJourney(Boolean newJourn) {
    this.newJourney = newJourn;
  }
}
