/*
 * Describes one group of choices within a step: its id, name, quantity, order and a key-ordered
 * map of Choice entries. The getters derive display data from translations and fall back to an
 * empty string or 0, and isSpecialCategory classifies the group by its name. The group image
 * lookup uses this class's own media type, separate from the types Choice uses.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice;

import android.util.Log;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChoiceGroup {

    private static final String EMPTY_STRING = "";
    @Expose
    @SerializedName("choiceGroupId")
    private Integer choiceGroupId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("translations")
    private List<LocationMenuImageTranslation> translations = null;
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    @Expose
    @SerializedName("choiceGroupOrder")
    private Integer choiceGroupOrder;
    @Expose
    @SerializedName("choices")
    private Map<String,Choice> choices = new LinkedHashMap<>();

    /**
     * Group names, compared ignoring case, that isSpecialCategory treats as not special.
     */
    private static final String CHIPS = "Chips";
    private static final String BOTTLED_DRINK = "Bottled Drink";
    private static final String KIDS_BOTTLED_DRINK = "Kid's Bottled Drink";
    private static final String KIDS_SIDE = "Kid's Side";
    /**
     * Media type that getRelativeImageUrl requires for a group image.
     */
    private static final int MEDIA_TYPE_ID = 7;

    /**
     * Returns the url of the first image, in translation order, on the given channel with media
     * type MEDIA_TYPE_ID; translations with no images list are skipped, and no match gives an
     * empty string.
     */
    public String getRelativeImageUrl(int mediaChannelId) {
        String url = EMPTY_STRING;
        Log.i("PicassoUtils", "To Load (mediaTypeId) -> " + MEDIA_TYPE_ID);
        // A null translations list yields the empty url, as getTranslatedName also checks for null.
        if (translations == null) {
            return url;
        }
        for (LocationMenuImageTranslation translation : translations) {
            if (translation.images == null) {
                continue;
            }
            for (MenuImage menuImage : translation.images) {
                if (menuImage.mediaChannelId == mediaChannelId && menuImage.mediaTypeId == MEDIA_TYPE_ID) {
                    Log.i("PicassoUtils", "mediaTypeId -> " + menuImage.mediaTypeId + "   image.imageUrl -> " + menuImage.imageUrl);
                    return menuImage.imageUrl;
                }
            }
        }

        return url;
    }

    public String getTranslatedName() {
        if (translations != null && !translations.isEmpty()) {
            return translations.get(0).displayName;
        }
        return EMPTY_STRING;
    }

    public Integer getChoiceGroupId() {
        return choiceGroupId;
    }

    public Integer getChoiceGroupOrder() {
        return choiceGroupOrder;
    }

    public Map<String, Choice> getChoices() {
        return choices;
    }

    public String getName() {
        return name;
    }

    /**
     * A missing quantity reads as 0 instead of null.
     */
    public Integer getQuantity() {
        return (quantity == null) ? 0 : quantity;
    }

    /**
     * True unless the name equals one of the four constants, ignoring case; "CHIPS" gives false
     * and "Cookies" gives true. The name must be non-null, since equalsIgnoreCase is called on it.
     */
    public boolean isSpecialCategory() {
        return !(getName().equalsIgnoreCase(CHIPS) ||
                getName().equalsIgnoreCase(BOTTLED_DRINK) ||
                getName().equalsIgnoreCase(KIDS_BOTTLED_DRINK) ||
                getName().equalsIgnoreCase(KIDS_SIDE));
    }
}
