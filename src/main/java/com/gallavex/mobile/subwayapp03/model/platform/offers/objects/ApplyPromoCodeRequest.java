/*
 * Gson model that pairs a cart id with a list of PromoCodeOffer entries serialized under the
 * "offers" key. Callers fill it through the setters, with one PromoCodeOffer per offer, each
 * holding string ids, URIs, a description, a promo code and a reward type.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyPromoCodeRequest
{
  @SerializedName("cartId")
  private String cartId;
  /**
   * The Java name is promoCodeOffers but the JSON key is "offers". Gson by default leaves null
   * fields out when serializing, so an unset list is omitted.
   */
  @SerializedName("offers")
  private List<PromoCodeOffer> promoCodeOffers;
  
  public ApplyPromoCodeRequest() {}
  
  public String getCartId()
  {
    return cartId;
  }
  
  public List<PromoCodeOffer> getPromoCodeOffers()
  {
    return promoCodeOffers;
  }
  
  public void setCartId(String cartId)
  {
    this.cartId = cartId;
  }
  
  public void setPromoCodeOffers(List<PromoCodeOffer> promoCodeOffers)
  {
    this.promoCodeOffers = promoCodeOffers;
  }
  
  /**
   * Declared static so Gson can create instances without an enclosing ApplyPromoCodeRequest.
   */
  public static class PromoCodeOffer
  {
    @SerializedName("offerCampaignUri")
    private String offerCampaignUri;
    @SerializedName("offerDescription")
    private String offerDescription;
    @SerializedName("offerId")
    private String offerId;
    @SerializedName("offerUri")
    private String offerUri;
    @SerializedName("promoCode")
    private String promoCode;
    @SerializedName("rewardType")
    private String rewardType;
    
    /**
     * Gson uses this no-arg constructor when deserializing, and callers use it before filling the
     * fields through the setters.
     */
    public PromoCodeOffer() {}
    
    public String getOfferCampaignUri()
    {
      return offerCampaignUri;
    }
    
    public String getOfferDescription()
    {
      return offerDescription;
    }
    
    public String getOfferId()
    {
      return offerId;
    }
    
    public String getOfferUri()
    {
      return offerUri;
    }
    
    public String getPromoCode()
    {
      return promoCode;
    }
    
    public String getRewardType()
    {
      return rewardType;
    }
    
    public void setOfferCampaignUri(String offerCampaignUri)
    {
      this.offerCampaignUri = offerCampaignUri;
    }
    
    public void setOfferDescription(String offerDescription)
    {
      this.offerDescription = offerDescription;
    }
    
    public void setOfferId(String offerId)
    {
      this.offerId = offerId;
    }
    
    public void setOfferUri(String offerUri)
    {
      this.offerUri = offerUri;
    }
    
    public void setPromoCode(String promoCode)
    {
      this.promoCode = promoCode;
    }
    
    public void setRewardType(String rewardType)
    {
      this.rewardType = rewardType;
    }
  }
}
