package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import kc.Exposed;
import kc.SerializedName;

/**
 * Null means the flag was not sent, so callers must check for null before unboxing.
 */
public class GuestChekoutBox {

  @Exposed
  @SerializedName("newJourney")
  private Boolean newJourney;

  public Boolean getNewJourney() {
    return newJourney;
  }

  public void setNewJourney(Boolean newJourn) {
    this.newJourney = newJourn;
  }
}
