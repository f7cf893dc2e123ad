/*
 * Holds one merchandise card as Gson reads it: an id, type, texts, an external link, a start and
 * expiry date and an image. Every field is private and has a plain getter and setter with no
 * fallback or checks.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubwayMerchBox {

  @SerializedName("id")
  @Expose
  private String id;

  @SerializedName("title")
  @Expose
  private String title;

  @SerializedName("cardType")
  @Expose
  private String cardType;

  @SerializedName("description")
  @Expose
  private String description;

  @SerializedName("bamkoURL")
  @Expose
  private String bamkoURL;

  /**
   * Kept as the raw string from the payload; no date parsing or expiry check happens here.
   */
  @SerializedName("expirationDate")
  @Expose
  private String expirationDate;

  @SerializedName("startDate")
  @Expose
  private String startDate;

  /**
   * Nested object; null when the payload omits "image".
   */
  @SerializedName("image")
  @Expose
  private SubwayMerchImage image;

  public String getBamkoURL() {
    return bamkoURL;
  }

  public String getCardType() {
    return cardType;
  }

  public String getDescription() {
    return description;
  }

  public String getExpirationDate() {
    return expirationDate;
  }

  public String getId() {
    return id;
  }

  public SubwayMerchImage getImage() {
    return image;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getTitle() {
    return title;
  }

  public void setBamkoURL(String bamkoURL) {
    this.bamkoURL = bamkoURL;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setExpirationDate(String expirationDate) {
    this.expirationDate = expirationDate;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImage(SubwayMerchImage image) {
    this.image = image;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
