/*
 * Holds the view identity and heading text shared by the A/B test boxes that extend it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.SerializedName;

public class BaseABTestBox {
    @SerializedName("viewName")
    public String viewName;

    @SerializedName("viewId")
    public String viewId;

    /**
     * Gson fills this from either "title" or "titleText"; if both keys appear, the one read last
     * wins.
     */
    @SerializedName(value = "title", alternate = {"titleText"})
    public String title;

    @SerializedName("subTitle")
    public String subTitle;
}
