/*
 * Holds one promotional offer as Gson reads it from the JSON keys named in each @SerializedName,
 * and turns the raw fields into display values for the BasePromotion overrides. The text getters
 * turn null or empty values into "", and getHeadline also strips HTML markup.
 * getDeviceSpecificPromoImage picks an image URL from imagesList by screen density, and
 * getLegalDisclaimersDisplayText joins the disclaimer list into one string. isPromotionExpired
 * compares expirationDate with today at day precision, parsing both through getDateTimeFormat, and
 * getMultiplierPromotionType reads the leading number out of promotionType.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.ImagesList;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.util.CollectionUtils;
import app.util.DateUtils;

public class AdobePromotion
  extends BasePromotion
{
  @SerializedName("cardDetailsCTA")
  private CardDetailsCTA cardDetailsCTA;
  @SerializedName("cardType")
  public String cardType;
  @SerializedName("description")
  public String description;
  @SerializedName("descriptionDisplayText")
  private String descriptionDisplayText;
  @SerializedName("expirationDate")
  private String expirationDate;
  @Expose
  @SerializedName("guestFlow")
  private boolean guestFlow;
  @SerializedName("headline")
  public String headline;
  @SerializedName("id")
  public String id;
  /**
   * The JSON key is capitalised "ImagesList". The field stays null when the key is absent, and
   * getDeviceSpecificPromoImage checks for that before using it.
   */
  @SerializedName("ImagesList")
  @Expose
  public List<ImagesList> imagesList = null;
  @SerializedName("legal")
  public String legal;
  @SerializedName("LegalDisclaimersDisplayText")
  private List<String> legalDisclaimersDisplayText;
  @SerializedName("LegalDisclaimersDisplayTitle")
  private String legalDisclaimersDisplayTitle;
  @SerializedName("offerExpirationDateTime")
  private String offerExpirationDateTime;
  @SerializedName("offerStartDateTime")
  private String offerStartDateTime;
  @SerializedName("PromoCode")
  private String promoCode;
  @SerializedName("details")
  public String promoDetails;
  @SerializedName("PromoId")
  private String promoId;
  @SerializedName("PromoPLU")
  private String promoPLU;
  @SerializedName("subdetails")
  public String promoSubDetails;
  /**
   * The class has a no-arg constructor, so Gson runs it and this "" initializer survives when the
   * JSON has no QRCodeData key.
   */
  @SerializedName("QRCodeData")
  @Expose
  private String qrCodeData = "";
  @SerializedName("showQRCode")
  @Expose
  private boolean showQRCode;
  /**
   * The "" default matters because getMultiplierPromotionType calls split on this value directly,
   * so it must not be null.
   */
  @Expose
  @SerializedName("promotionType")
  private String promotionType = "";
  @SerializedName("startDate")
  private String startDate;
  @SerializedName("titleDisplayText")
  public String titleDisplayText;
  
  /**
   * Gson uses this no-arg constructor, so the field initializers run before any JSON values are
   * written.
   */
  public AdobePromotion() {}
  
  // Picks the offer image matching the given screen density (dpi).
  public String getDeviceSpecificPromoImage(int density)
  {
    if (imagesList != null)
    {
      // A list of exactly two images short-circuits the density check, and the second entry is
      // returned whatever the density.
      if (imagesList.size() == 2) {
        return imagesList.get(1).getOfferImageURL();
      }
      Iterator<ImagesList> iterator = imagesList.iterator();
      while (iterator.hasNext())
      {
        ImagesList image = iterator.next();
        // Each density range includes its lower bound: 120–239 mdpi, 240–319 hdpi, 320–479 xhdpi,
        // 480–639 xxhdpi, and 640 and up xxxhdpi. For example, density 400 falls in the xhdpi
        // range, so the loop returns the first entry whose size type is "android-xhdpi".
        if ((density >= 120) && (density < 240))
        {
          if (image.getOfferImageSizeType().equals("android-mdpi")) {
            return image.getOfferImageURL();
          }
        }
        else if ((density >= 240) && (density < 320))
        {
          if (image.getOfferImageSizeType().equals("android-hdpi")) {
            return image.getOfferImageURL();
          }
        }
        else if ((density >= 320) && (density < 480))
        {
          if (image.getOfferImageSizeType().equals("android-xhdpi")) {
            return image.getOfferImageURL();
          }
        }
        else if ((density >= 480) && (density < 640))
        {
          if (image.getOfferImageSizeType().equals("android-xxhdpi")) {
            return image.getOfferImageURL();
          }
        }
        else if (density >= 640)
        {
          if (image.getOfferImageSizeType().equals("android-xxxhdpi")) {
            return image.getOfferImageURL();
          }
        }
        else
        {
          // A density below 120 returns the second list entry on the first pass, so the list needs
          // at least two entries here.
          return imagesList.get(1).getOfferImageURL();
        }
      }
    }
    // Reached when imagesList is null or no entry matches the density's size type.
    return null;
  }
  
  public String getLegalDisclaimersDisplayText()
  {
    // A null or empty list gives null, not "".
    if (CollectionUtils.isNullOrEmpty(legalDisclaimersDisplayText)) {
      return null;
    }
    StringBuilder builder = new StringBuilder();
    Iterator<String> iterator = legalDisclaimersDisplayText.iterator();
    while (iterator.hasNext())
    {
      String disclaimer = iterator.next();
      // A newline goes only between entries, so ["A","B"] becomes "A\nB" with no trailing newline.
      if (builder.length() > 0) {
        builder.append("\n");
      }
      builder.append(disclaimer);
    }
    return builder.toString();
  }
  
  public float getMultiplierPromotionType()
  {
    // For example, "3X POINTS" splits on "X " into ["3","POINTS"], and "3" parses to 3, returned
    // as 3.0. The text before the first "X " must be an integer, or Integer.valueOf throws
    // NumberFormatException.
    String[] parts = promotionType.split("X ");
    if (parts.length > 0) {
      return Integer.valueOf(parts[0]).intValue();
    }
    return 0.0F;
  }
  
  // A date that cannot be parsed counts as expired.
  public boolean isPromotionExpired()
  {
    // With no expiration date, the offer is never treated as expired.
    if (expirationDate == null) {
      return false;
    }
    // i stays at -1, meaning expired, unless both dates parse and today is not after the
    // expiration.
    int i = -1;
    try
    {
      Date expiration = getDateTimeFormat().parse(expirationDate);
      // Formatting and then re-parsing drops the time of day, so both dates are midnight values.
      // An expiration equal to today's date is therefore not "after" today.
      Date today = getDateTimeFormat().parse(getDateTimeFormat().format(new Date()));
      if (!today.after(expiration)) {
        // When today is on or before the expiration, the DateUtils.daysBetween result decides, and
        // the offer counts as expired only if that result is negative.
        i = (int)DateUtils.daysBetween(today, expiration);
      }
    }
    catch (ParseException e) {}
    return i < 0;
  }
  
  public static DateFormat getDateTimeFormat()
  {
    // A new instance is made on each call because SimpleDateFormat holds mutable parse state.
    // Locale.US keeps the parsing and formatting independent of the device locale.
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  }
  
  public CardDetailsCTA getCardDetailsCTA()
  {
    return cardDetailsCTA;
  }
  
  public String getCardType()
  {
    return cardType;
  }
  
  @Override
  public String getDescription()
  {
    // A null or empty value becomes "", so callers always get a non-null string.
    if (TextUtils.isEmpty(description)) {
      return "";
    }
    return description;
  }
  
  public String getDescriptionDisplayText()
  {
    return descriptionDisplayText;
  }
  
  @Override
  public String getDetails()
  {
    // getDetails returns the "subdetails" JSON value (promoSubDetails), not the "details" one.
    if (TextUtils.isEmpty(promoSubDetails)) {
      return "";
    }
    return promoSubDetails;
  }
  
  public String getDisclaimerTitle()
  {
    return legalDisclaimersDisplayTitle;
  }
  
  public String getExpirationDate()
  {
    return expirationDate;
  }
  
  @Override
  public String getHeadline()
  {
    if (TextUtils.isEmpty(headline)) {
      return "";
    }
    // Html.fromHtml parses the markup and toString keeps only the text, so "<b>Save</b>" becomes
    // "Save".
    return Html.fromHtml(headline).toString();
  }
  
  public String getId()
  {
    return id;
  }
  
  public List<ImagesList> getImagesList()
  {
    return imagesList;
  }
  
  @Override
  public String getLegal()
  {
    if (TextUtils.isEmpty(legal)) {
      return "";
    }
    return legal;
  }
  
  public String getOfferExpirationDateTime()
  {
    return offerExpirationDateTime;
  }
  
  public String getOfferStartDateTime()
  {
    return offerStartDateTime;
  }
  
  public String getPromoCode()
  {
    return promoCode;
  }
  
  public String getPromoDetails()
  {
    return promoDetails;
  }
  
  public String getPromoId()
  {
    return promoId;
  }
  
  public String getPromoPLU()
  {
    return promoPLU;
  }
  
  public String getPromoSubDetails()
  {
    return promoSubDetails;
  }
  
  public String getPromotionType()
  {
    return promotionType;
  }
  
  public String getQRCodeData()
  {
    return qrCodeData;
  }
  
  public boolean getShowQRCode()
  {
    return showQRCode;
  }
  
  public String getStartDate()
  {
    return startDate;
  }
  
  @Override
  public String getTitle()
  {
    // getTitle returns the "details" JSON value (promoDetails).
    if (TextUtils.isEmpty(promoDetails)) {
      return "";
    }
    return promoDetails;
  }
  
  public String getTitleDisplayText()
  {
    return titleDisplayText;
  }
  
  @Override
  public boolean hasDetails()
  {
    // True only when both promoDetails and promoSubDetails are non-empty.
    return (hasTitle()) && (hasSubDetails());
  }
  
  @Override
  public boolean hasSubDetails()
  {
    return !TextUtils.isEmpty(promoSubDetails);
  }
  
  @Override
  public boolean hasTitle()
  {
    return !TextUtils.isEmpty(promoDetails);
  }
  
  public boolean isGuestFlow()
  {
    return guestFlow;
  }
  
  public void setCardDetailsCTA(CardDetailsCTA cardDetailsCTA)
  {
    this.cardDetailsCTA = cardDetailsCTA;
  }
  
  public void setDescriptionDisplayText(String descriptionDisplayText)
  {
    this.descriptionDisplayText = descriptionDisplayText;
  }
  
  public void setDisclaimerTitle(String legalDisclaimersDisplayTitle)
  {
    this.legalDisclaimersDisplayTitle = legalDisclaimersDisplayTitle;
  }
  
  public void setExpirationDate(String expirationDate)
  {
    this.expirationDate = expirationDate;
  }
  
  public void setGuestFlow(boolean guestFlow)
  {
    this.guestFlow = guestFlow;
  }
  
  public void setImagesList(List<ImagesList> imagesList)
  {
    this.imagesList = imagesList;
  }
  
  public void setLegalDisclaimersDisplayText(List<String> legalDisclaimersDisplayText)
  {
    this.legalDisclaimersDisplayText = legalDisclaimersDisplayText;
  }
  
  public String setOfferExpirationDateTime()
  {
    return offerExpirationDateTime;
  }
  
  public String setOfferStartDateTime()
  {
    return offerStartDateTime;
  }
  
  public void setPromoCode(String promoCode)
  {
    this.promoCode = promoCode;
  }
  
  public void setPromoId(String promoId)
  {
    this.promoId = promoId;
  }
  
  public void setPromoPLU(String promoPLU)
  {
    this.promoPLU = promoPLU;
  }
  
  public void setPromotionType(String promotionType)
  {
    this.promotionType = promotionType;
  }
  
  public void setQRCodeData(String qrCodeData)
  {
    this.qrCodeData = qrCodeData;
  }
  
  public void setShowQRCode(boolean showQRCode)
  {
    this.showQRCode = showQRCode;
  }
  
  public void setStartDate(String startDate)
  {
    this.startDate = startDate;
  }
  
  public void setTitleDisplayText(String titleDisplayText)
  {
    this.titleDisplayText = titleDisplayText;
  }
}
