/*
 * Describes one button entry as Gson fills it from the keys displayText, size and color: a single
 * string, a LaunchScreenModel.Size and a color string. ButtonCTA holds it in its CTA3 slot.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestButtonCta {

    /**
     * A plain String, so it holds one text rather than the per-language objects used by the guest
     * dialog model.
     */
    @SerializedName("displayText")
    @Expose
    private String displayText;
    @SerializedName("size")
    @Expose
    private LaunchScreenModel.Size size;
    /**
     * Kept as the raw string from the JSON, and null when the key is absent.
     */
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
