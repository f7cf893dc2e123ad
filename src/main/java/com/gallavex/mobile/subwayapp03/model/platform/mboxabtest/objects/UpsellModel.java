/*
 * Holds one upsell card as Gson reads it: dates, a card type, linked product ids, display texts, a
 * details call to action and two images. Getters return stored values with no defaults. Setters
 * exist only for the id, product id, card type and dates, so the lists, texts and images come only
 * from deserialization.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.CardDetailsCTA;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpsellModel {

  @SerializedName("id")
  @Expose
  private String id;

  @SerializedName("startDate")
  @Expose
  private String startDate;

  @SerializedName("expirationDate")
  @Expose
  private String expirationDate;

  @SerializedName("cardType")
  @Expose
  private String cardType;

  /**
   * Null when the key is absent, not an empty list.
   */
  @SerializedName("applicableProductIds")
  @Expose
  private List<String> applicableProductIds;

  /**
   * The JSON key starts with a capital letter, unlike the field, so the mapping depends on this
   * annotation.
   */
  @SerializedName("LegalDisclaimersDisplayText")
  @Expose
  private List<String> legalDisclaimersDisplayText;

  @SerializedName("productId")
  @Expose
  private String productId;

  @SerializedName("descriptionDisplayText")
  @Expose
  private String descriptionDisplayText;

    @SerializedName("cardDetailsCTA")
    @Expose
    private CardDetailsCTA cardDetailsCTA;

    @SerializedName("titleDisplayText")
    @Expose
    private String titleDisplayText;

    /**
     * Read from the "image" key, but stored as the product image, separate from the title image.
     */
    @SerializedName("image")
    @Expose
    private TitleImage productImage;

    @SerializedName("titleImage")
    @Expose
    private TitleImage titleImage;

  public List<String> getApplicableProductIds() {
    return applicableProductIds;
  }

    public CardDetailsCTA getCardDetailsCTA() {
        return cardDetailsCTA;
    }

    public String getCardType() {
    return cardType;
  }

    public String getDescriptionDisplayText() {
        return descriptionDisplayText;
    }

        public String getExpirationDate() {
    return expirationDate;
  }

  public String getId() {
    return id;
  }

  public String getProductId() {
    return productId;
  }

    public TitleImage getProductImage() {
        return productImage;
    }

    public String getStartDate() {
    return startDate;
  }

    public String getTitleDisplayText() {
        return titleDisplayText;
    }

    public TitleImage getTitleImage() {
        return titleImage;
    }


    public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public void setExpirationDate(String expirationDate) {
    this.expirationDate = expirationDate;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }
}
