/*
 * Holds the style of the add-new-item control that CheckoutBox carries: button text and colours, a
 * show-icon flag and an optional icon image. Each accessor returns the stored value with no
 * default or parsing.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewItemStyle {

  @SerializedName("ctaText")
  @Expose
  private String ctaText;

  @SerializedName("ctaBackgroundColor")
  @Expose
  private String ctaBackgroundColor;

  @SerializedName("ctaTextColor")
  @Expose
  private String ctaTextColor;

  /**
   * A primitive flag, so it reads as false when the key is missing.
   */
  @SerializedName("showIcon")
  @Expose
  private boolean showIcon;

  /**
   * Null when the payload omits "image"; callers reach the URL through getImage().getIconUrl().
   */
  @SerializedName("image")
  @Expose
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
