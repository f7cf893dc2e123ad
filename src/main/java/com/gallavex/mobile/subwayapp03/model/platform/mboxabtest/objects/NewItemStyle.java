package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import kc.Exposed;
import kc.SerializedName;

/**
 * showIcon defaults to false when the key is absent. Image may then be null even when showIcon is
 * true.
 */
public class NewItemStyle {

  @SerializedName("ctaText")
  @Exposed
  private String ctaText;

  @SerializedName("ctaBackgroundColor")
  @Exposed
  private String ctaBackgroundColor;

  @SerializedName("ctaTextColor")
  @Exposed
  private String ctaTextColor;

  @SerializedName("showIcon")
  @Exposed
  private boolean showIcon;

  @SerializedName("image")
  @Exposed
  private Image image;

  public String getCtaBackgroundColor() {
    return ctaBackgroundColor;
  }

  public String getCtaText() {
    return ctaText;
  }

  public String getCtaTextColor() {
    return ctaTextColor;
  }

  public Image getImage() {
    return image;
  }

  public boolean isShowIcon() {
    return showIcon;
  }

  public void setCtaBackgroundColor(String ctaBackgroundColor) {
    this.ctaBackgroundColor = ctaBackgroundColor;
  }

  public void setCtaText(String ctaText) {
    this.ctaText = ctaText;
  }

  public void setCtaTextColor(String ctaTextColor) {
    this.ctaTextColor = ctaTextColor;
  }

  public void setImage(Image image) {
    this.image = image;
  }

  public void setShowIcon(boolean showIcon) {
    this.showIcon = showIcon;
  }
}
