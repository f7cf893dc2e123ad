/*
 * Holds one step of a combo choice: its id, name, remaining choice count, order, translations and
 * list of ChoiceGroup entries. getTitleText is the only derived value; the rest are plain getters,
 * and setChoiceId lets callers replace the parsed id.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextChoiceResponse {

    @Expose
    @SerializedName("choiceId")
    private Integer choiceId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("remainingChoices")
    private Integer remainingChoices;
    @Expose
    @SerializedName("translations")
    private List<LocationMenuImageTranslation> translations = null;
    @Expose
    @SerializedName("choiceOrder")
    private Integer choiceOrder;
    @Expose
    @SerializedName("choiceGroups")
    private List<ChoiceGroup> choiceGroups = null;

    /**
     * Returns the displayName of the first translation whose culture equals the argument, ignoring
     * case, or an empty string when none matches or the list is null or empty; for example,
     * "en-us" matches a translation tagged "en-US". Each translation's culture must be non-null.
     */
    public String getTitleText(String culture) {
        String text = "";
        if (translations != null && !translations.isEmpty()) {
            for (LocationMenuImageTranslation translation : translations) {
                if (translation.culture.equalsIgnoreCase(culture)) {
                    text = translation.displayName;
                    break;
                }
            }
        }
        return text;
    }

    public List<ChoiceGroup> getChoiceGroups() {
        return choiceGroups;
    }

    public Integer getChoiceId() {
        return choiceId;
    }

    public String getName() {
        return name;
    }

    public Integer getRemainingChoices() {
        return remainingChoices;
    }

    public void setChoiceId(Integer choiceIds) {
        this.choiceId = choiceIds;
    }
}
