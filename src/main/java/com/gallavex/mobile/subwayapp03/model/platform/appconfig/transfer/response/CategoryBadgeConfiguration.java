/*
 * Reads a map from string keys to pairs of background and text color strings, taken from the
 * StyleAttributes key.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class CategoryBadgeConfiguration {
    /**
     * The JSON key starts with a capital S, unlike the field.
     */
    @SerializedName("StyleAttributes")
    private Map<String, StyleAttributes> styleAttributes;

    public static class StyleAttributes {

        /**
         * Read from the key background, so the field name differs from its key.
         */
        @SerializedName("background")
        private String backgroundColor;
        @SerializedName("textColor")
        private String textColor;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getTextColor() {
            return textColor;
        }
    }

    public Map<String, StyleAttributes> getStyleAttributes() {
        return styleAttributes;
    }
}
