/*
 * Holds one string per locale key plus a CategoryIds object from "categoryIds". It has getters but
 * no setters, so its values are set by deserialization.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SideOfToast {

    @SerializedName("en-us")
    @Expose
    private String enUS;
    @SerializedName("en-ca")
    @Expose
    private String enCA;
    /**
     * Keys match case-sensitively. This one is "fr-CA" while the others are lowercase, such as
     * "en-ca", so the payload must use exactly these spellings or the field stays null.
     */
    @SerializedName("fr-CA")
    @Expose
    private String frCA;
    @SerializedName("en-pr")
    @Expose
    private String enPR;
    @SerializedName("es-pr")
    @Expose
    private String esPR;
    @SerializedName("categoryIds")
    @Expose
    private CategoryIds categoryIds;

    public CategoryIds getCategoryIds() {
        return categoryIds;
    }

    public String getEnCA() {
        return enCA;
    }

    public String getEnPR() {
        return enPR;
    }

    public String getEnUS() {
        return enUS;
    }

    public String getEsPR() {
        return esPR;
    }

    public String getFrCA() {
        return frCA;
    }

}
