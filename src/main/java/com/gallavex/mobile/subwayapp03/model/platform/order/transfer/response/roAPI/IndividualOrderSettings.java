/*
 * Holds per-order limits and timings parsed from a JSON response by Gson, which writes each field
 * by reflection through its @SerializedName key rather than through the setters. Every value is a
 * boxed Integer, so a key absent from the JSON leaves the field null and the getter returns null.
 * The getters and setters only read and write the fields, with no checks or conversions.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndividualOrderSettings {
  @SerializedName("orderCutOffTime")
  @Expose
  private Integer orderCutOffTime;
  @SerializedName("orderFutureDayMainItemsThreshold")
  @Expose
  private Integer orderFutureDayMainItemsThreshold;
  @SerializedName("orderFutureDayPrepartionTime")
  @Expose
  private Integer orderFutureDayPrepartionTime;
  @SerializedName("orderFutureDaySidesThreshold")
  @Expose
  private Integer orderFutureDaySidesThreshold;
  @SerializedName("orderHandlingCapacity")
  @Expose
  private Integer orderHandlingCapacity;
  @SerializedName("orderSameDayMainItemsThreshold")
  @Expose
  private Integer orderSameDayMainItemsThreshold;
  @SerializedName("orderSameDayPreparationTime")
  @Expose
  private Integer orderSameDayPreparationTime;
  @SerializedName("orderSameDaySidesThreshold")
  @Expose
  private Integer orderSameDaySidesThreshold;
  @SerializedName("orderTimeLimit")
  @Expose
  private Integer orderTimeLimit;

  /**
   * Returns null, not zero, when the key was missing, so assigning the result to an int unboxes it
   * and throws NullPointerException.
   */
  public Integer getOrderCutOffTime() {
    return orderCutOffTime;
  }

  public void setOrderCutOffTime(Integer orderCutOffTime) {
    this.orderCutOffTime = orderCutOffTime;
  }

  public Integer getOrderFutureDayMainItemsThreshold() {
    return orderFutureDayMainItemsThreshold;
  }

  public void setOrderFutureDayMainItemsThreshold(Integer orderFutureDayMainItemsThreshold) {
    this.orderFutureDayMainItemsThreshold = orderFutureDayMainItemsThreshold;
  }

  /**
   * The key and accessors keep the spelling "Prepartion" as it stands, while the same-day
   * counterpart uses "Preparation", so a search for one spelling misses the other.
   */
  public Integer getOrderFutureDayPrepartionTime() {
    return orderFutureDayPrepartionTime;
  }

  public void setOrderFutureDayPrepartionTime(Integer orderFutureDayPrepartionTime) {
    this.orderFutureDayPrepartionTime = orderFutureDayPrepartionTime;
  }

  public Integer getOrderFutureDaySidesThreshold() {
    return orderFutureDaySidesThreshold;
  }

  public void setOrderFutureDaySidesThreshold(Integer orderFutureDaySidesThreshold) {
    this.orderFutureDaySidesThreshold = orderFutureDaySidesThreshold;
  }

  public Integer getOrderHandlingCapacity() {
    return orderHandlingCapacity;
  }

  public void setOrderHandlingCapacity(Integer orderHandlingCapacity) {
    this.orderHandlingCapacity = orderHandlingCapacity;
  }

  public Integer getOrderSameDayMainItemsThreshold() {
    return orderSameDayMainItemsThreshold;
  }

  public void setOrderSameDayMainItemsThreshold(Integer orderSameDayMainItemsThreshold) {
    this.orderSameDayMainItemsThreshold = orderSameDayMainItemsThreshold;
  }

  public Integer getOrderSameDayPreparationTime() {
    return orderSameDayPreparationTime;
  }

  public void setOrderSameDayPreparationTime(Integer orderSameDayPreparationTime) {
    this.orderSameDayPreparationTime = orderSameDayPreparationTime;
  }

  public Integer getOrderSameDaySidesThreshold() {
    return orderSameDaySidesThreshold;
  }

  public void setOrderSameDaySidesThreshold(Integer orderSameDaySidesThreshold) {
    this.orderSameDaySidesThreshold = orderSameDaySidesThreshold;
  }

  public Integer getOrderTimeLimit() {
    return orderTimeLimit;
  }

  public void setOrderTimeLimit(Integer orderTimeLimit) {
    this.orderTimeLimit = orderTimeLimit;
  }

}
