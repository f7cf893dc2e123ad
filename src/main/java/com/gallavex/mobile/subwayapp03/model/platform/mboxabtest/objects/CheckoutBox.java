/*
 * Holds checkout-screen A/B settings: an optional text, layout flags and a nested style for the
 * add-new-item control. The flags are primitive booleans, so any key missing from the JSON reads
 * as false. The text getter takes a caller default. The getters and setters also reach the base
 * view identity fields. The @Expose marks only change anything when the Gson instance is built to
 * exclude fields without them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutBox extends BaseABTestBox {

  @SerializedName("miamText")
  @Expose
  private String miamText;

  @SerializedName("isAddNewItemVisibleOnTop")
  @Expose
  private boolean isAddNewItemVisibleOnTop;

  @SerializedName("newItemStyle")
  @Expose
  private NewItemStyle newItemStyle;

  @SerializedName("showDuplicateSection")
  @Expose
  private boolean showDuplicateSection;

  @SerializedName("showLaunchPromoBanner")
  @Expose
  private boolean showLaunchPromoBanner;

  @SerializedName("showQuantityPicker")
  @Expose
  private boolean showQuantityPicker;

  /**
   * A null or empty value both yield the default, so getMiamText("Add") returns "Add" for "" as
   * well as for an absent key.
   */
  public String getMiamText(String defaultValue) {
    return miamText != null && !miamText.isEmpty() ? miamText : defaultValue;
  }

  /**
   * Returns null when the payload has no "newItemStyle" object, so callers must check before
   * reading its fields.
   */
  public NewItemStyle getNewItemStyle() {
    return newItemStyle;
  }

  /**
   * Returns the inherited base field directly, with no fallback.
   */
  public String getViewId() {
    return viewId;
  }

  public String getViewName() {
    return viewName;
  }

  public boolean isIsAddNewItemVisibleOnTop() {
    return isAddNewItemVisibleOnTop;
  }

  public boolean isShowDuplicateSection() {
    return showDuplicateSection;
  }

  public boolean isShowQuantityPicker() {
    return showQuantityPicker;
  }

  public void setIsAddNewItemVisibleOnTop(boolean isAddNewItem) {
    this.isAddNewItemVisibleOnTop = isAddNewItem;
  }

  public void setMiamText(String miamText) {
    this.miamText = miamText;
  }

  public void setNewItemStyle(NewItemStyle newItemStyle) {
    this.newItemStyle = newItemStyle;
  }

  public void setShowDuplicateSection(boolean showDuplicateSection) {
    this.showDuplicateSection = showDuplicateSection;
  }

  public void setShowLaunchPromoBanner(boolean showLaunchPromoBanner) {
    this.showLaunchPromoBanner = showLaunchPromoBanner;
  }

  public void setShowQuantityPicker(boolean showQuantityPicker) {
    this.showQuantityPicker = showQuantityPicker;
  }

  public void setViewId(String viewId) {
    this.viewId = viewId;
  }

  public void setViewName(String viewName) {
    this.viewName = viewName;
  }

  /**
   * Reads the same field that setShowLaunchPromoBanner writes; there is no is-prefixed getter for
   * it.
   */
  public boolean shouldShowLaunchPromoBanner() {
    return showLaunchPromoBanner;
  }
}
