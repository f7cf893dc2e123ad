/*
 * Turns product-detail A/B values into what the screen uses. Labels and ingredient text fall back
 * to caller defaults, CTA colours are parsed into colour ints, and each CTA action is read from a
 * deeplink whose authority must be "productDetail". Only the two known action codes are accepted;
 * anything else resolves to the button's default code.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import android.graphics.Color;
import android.net.Uri;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductDetailBox extends CTAABTestBox {
    /**
     * Action codes compared against the first path segment of a CTA deeplink.
     */
    public static final String ACTION_ADD_TO_BAG = "1";
    public static final String ACTION_CUSTOMIZE = "2";

    @SerializedName("ingredientsText")
    public String ingredientsText;

    private String getActionFromDeeplink(String action, String defaultValue) {
        String retAction = defaultValue;
        Uri actionUri = Uri.parse(action);
        if (actionUri != null) {
            String authority = actionUri.getAuthority();
            if (authority != null && authority.equals("productDetail")) {
                List<String> pathSegments = actionUri.getPathSegments();
                if (pathSegments != null && !pathSegments.isEmpty()) {
                    String pathValue = pathSegments.get(0);
                    if (pathValue != null) {
                        if (pathValue.equals(ACTION_ADD_TO_BAG) || pathValue.equals(ACTION_CUSTOMIZE)) {
                            retAction = pathValue;
                        }
                    }
                }
            }
        }

        return retAction;
    }

    public String getCTALeftAction() {
        // The left button defaults to add-to-bag: this holds for a null or empty action, and for a
        // deeplink that does not resolve.
        return cta1Action != null && !cta1Action.isEmpty() ? getActionFromDeeplink(cta1Action, ACTION_ADD_TO_BAG) : ACTION_ADD_TO_BAG;
    }

    public String getCTALeftTitle(String defaultValue) {
        return cta1Title != null && !cta1Title.isEmpty() ? cta1Title : defaultValue;
    }

    public String getCTARightAction() {
        // The right button defaults to customize by the same rule, so the two sides differ only in
        // their fallback code.
        return cta2Action != null && !cta2Action.isEmpty() ? getActionFromDeeplink(cta2Action, ACTION_CUSTOMIZE) : ACTION_CUSTOMIZE;
    }

    public String getCTARightTitle(String defaultValue) {
        return cta2Title != null && !cta2Title.isEmpty() ? cta2Title : defaultValue;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
     * "blue-ish", so only null or empty text reaches the default.
     */
    public Integer getCtaBackgroundColor(int defaultValue) {
        return ctaBackgroundColor != null && !ctaBackgroundColor.isEmpty() ? Color.parseColor(ctaBackgroundColor) : defaultValue;
    }

    /**
     * Same parsing and same exception as the background colour; the int default is boxed into the
     * returned Integer.
     */
    public Integer getCtaTextColor(int defaultValue) {
        return ctaTextColor != null && !ctaTextColor.isEmpty() ? Color.parseColor(ctaTextColor) : defaultValue;
    }

    public String getIngredientText(String defaultValue) {
        return ingredientsText != null && !ingredientsText.isEmpty() ? ingredientsText : defaultValue;
    }
}
