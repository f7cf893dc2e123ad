/*
 * Describes one modifier group of a combo choice, read by Gson: an id, min and max counts, a map
 * of options keyed by string, translations and a visibility flag. It only stores these values and
 * checks nothing between them, such as min not exceeding max.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuTranslation;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ModifierGroup {

    @SerializedName("id")
    private String id;

    /**
     * Plain ints default to 0 when the key is absent.
     */
    @SerializedName("max")
    private int max;

    @SerializedName("min")
    private int min;

    /**
     * Read from the singular JSON key "option"; with no initializer the map is null until set.
     */
    @SerializedName("option")
    private Map<String, ModifierOption> options;

    @SerializedName("translations")
    private List<LocationMenuTranslation> translations;

    @SerializedName("invisible")
    private boolean invisible;

    public String getId() {
        return id;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public Map<String, ModifierOption> getOptions() {
        return options;
    }

    public List<LocationMenuTranslation> getTranslations() {
        return translations;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setOptions(Map<String, ModifierOption> options) {
        this.options = options;
    }

    public void setTranslations(List<LocationMenuTranslation> translations) {
        this.translations = translations;
    }
}
