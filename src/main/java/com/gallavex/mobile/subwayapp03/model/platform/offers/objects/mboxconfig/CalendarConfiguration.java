/*
 * Holds calendar settings that Gson reads from JSON. Each field is bound to the key in its
 * SerializedName annotation and stays null when that key is absent. The two flag getters turn a
 * missing value into false, so callers get a plain boolean, while the setters still accept null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

import com.google.gson.annotations.SerializedName;

public class CalendarConfiguration {

    @SerializedName("displayText")
    private String mDisplayText;
    @SerializedName("iconImage")
    private String mIconImage;
    @SerializedName("isAllDay")
    private Boolean mIsAllDay;
    @SerializedName("isStatusFree")
    private Boolean mIsStatusFree;

    /**
     * @return The displayText
     */
    public String getDisplayText() {
        return mDisplayText;
    }

    /**
     * @param displayText The displayText
     */
    public void setDisplayText(String displayText) {
        mDisplayText = displayText;
    }

    /**
     * @return The iconImage
     */
    public String getIconImage() {
        return mIconImage;
    }

    /**
     * @param iconImage The iconImage
     */
    public void setIconImage(String iconImage) {
        mIconImage = iconImage;
    }

    /**
     * @return The isAllDay
     */
    public boolean getIsAllDay() {
        // Null counts as false, so an absent "isAllDay" key and an explicit false both give false;
        // getIsStatusFree follows the same rule.
        return (null != mIsAllDay && mIsAllDay.booleanValue()) ? true : false;
    }

    /**
     * @param isAllDay The isAllDay
     */
    public void setIsAllDay(Boolean isAllDay) {
        mIsAllDay = isAllDay;
    }

    /**
     * @return The isStatusFree
     */
    public boolean getIsStatusFree() {
        return (null != mIsStatusFree && mIsStatusFree.booleanValue()) ? true : false;
    }

    /**
     * @param isStatusFree The isStatusFree
     */
    public void setIsStatusFree(Boolean isStatusFree) {
        mIsStatusFree = isStatusFree;
    }
}
