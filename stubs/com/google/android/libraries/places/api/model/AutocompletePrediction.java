// Stand-in for the Google Places SDK: one autocomplete suggestion.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle style) {
        return new SpannableString(primaryText == null ? "" : primaryText);
    }

    public SpannableString getSecondaryText(CharacterStyle style) {
        return new SpannableString(secondaryText == null ? "" : secondaryText);
    }

    public SpannableString getFullText(CharacterStyle style) {
        String secondary = secondaryText == null || secondaryText.isEmpty() ? "" : ", " + secondaryText;
        return new SpannableString((primaryText == null ? "" : primaryText) + secondary);
    }
}
