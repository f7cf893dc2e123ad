/*
 * Maps each key under "StyleAttributes" to a pair of colour strings, so one lookup returns the
 * background and text colours together. The colours stay raw, unparsed strings, and the map is
 * null if the key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ProductBadgeConfiguration {

    @SerializedName("StyleAttributes")
    private Map<String, StyleAttributes> styleAttributes;

    public Map<String, StyleAttributes> getStyleAttributes() {
        return styleAttributes;
    }

    public static class StyleAttributes {

        /**
         * The JSON key "background" binds to the field named backgroundColor.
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
}
