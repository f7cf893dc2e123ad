/*
 * Holds one button entry filled by Gson from the keys displayText, size and color, as a string, a
 * LaunchScreenModel.Size and a color string. ButtonCTA stores it in its CTA2 slot. Any key missing
 * from the payload leaves its field null, so the matching getter then returns null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpCta {

    /**
     * Uses the same keys and types as SignInCta and GuestButtonCta, so the three differ only in
     * which ButtonCTA slot holds them.
     */
    @SerializedName("displayText")
    @Expose
    private String displayText;
    @SerializedName("size")
    @Expose
    private LaunchScreenModel.Size size;
    @SerializedName("color")
    @Expose
    private String color;

    /**
     * 
     * @return
     *     The displayText
     */
    public String getDisplayText() {
        return displayText;
    }

    /**
     * 
     * @param displayText
     *     The displayText
     */
    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    /**
     * 
     * @return
     *     The size
     */
    public LaunchScreenModel.Size getSize() {
        return size;
    }

    /**
     * 
     * @param size
     *     The size
     */
    public void setSize(LaunchScreenModel.Size size) {
        this.size = size;
    }

    /**
     * 
     * @return
     *     The color
     */
    public String getColor() {
        return color;
    }

    /**
     * 
     * @param color
     *     The color
     */
    public void setColor(String color) {
        this.color = color;
    }

}
