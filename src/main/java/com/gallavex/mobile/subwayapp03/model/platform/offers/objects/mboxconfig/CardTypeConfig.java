/*
 * Groups the settings for one card category: a default card layout, a default detail page, their
 * custom overrides, an id and a sort order, all bound from JSON by Gson. getCardConfig and
 * getCardDetailsConfig produce the settings to render by copying each non-null value from the
 * mobile part of the matching custom config onto the default object. The merge writes into the
 * default object itself and returns it, so after either call the plain default getters return the
 * merged values too. Overrides that are absent from the JSON stay null and leave the default
 * untouched.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

import com.google.gson.annotations.SerializedName;

public class CardTypeConfig {

    @SerializedName("customCardConfig")
    private CustomCardConfig mCustomCardConfig;
    @SerializedName("customDetailCardConfig")
    private CustomDetailCardConfig mCustomDetailCardConfig;
    @SerializedName("defaultCardConfig")
    private DefaultCardConfig mDefaultCardConfig;
    @SerializedName("defaultDetailCardConfig")
    private DefaultDetailCardConfig mDefaultDetailCardConfig;
    @SerializedName("id")
    private String mId;
    @SerializedName("sortOrder")
    private String mSortOrder;

    /**
     * 
     * @return
     *     The defaultCardConfig with the mobile custom values applied
     */
    public DefaultCardConfig getCardConfig() {
        /**
         * For creating a final card configuration using the available configurations from different sources. Use by the application
         * to create the card and should be used.
         */
        if ((null != mCustomCardConfig) && (null != mDefaultCardConfig)) {
            // Only the mobile part of the custom config takes part in the merge; if it is null,
            // the default is returned unchanged.
            MobileCustomCardConfig s = mCustomCardConfig.getMobileCustomConfig();
            if (null != s) {
                // Each override is copied only when it is non-null, so a key missing from the
                // custom JSON keeps the default value. For example, a default showCardTitle of
                // false with a mobile showCardTitle of true gives true, while an absent mobile
                // showCardTitle keeps false.
                if (null != s.getImageFullBleed()) {
                    mDefaultCardConfig.setImageFullBleed(s.getImageFullBleed());
                }
                if (null != s.getBadgeIconImage()) {
                    mDefaultCardConfig.setBadgeIconImage(s.getBadgeIconImage());
                }
                if (null != s.getShowCardTitle()) {
                    mDefaultCardConfig.setShowCardTitle(s.getShowCardTitle());
                }
                if (null != s.getBadgeIconSquareColor()) {
                    mDefaultCardConfig.setBadgeIconSquareColor(s.getBadgeIconSquareColor());
                }
                if (null != s.getImageBackgroundColor()) {
                    mDefaultCardConfig.setImageBackgroundColor(s.getImageBackgroundColor());
                }
                // The CTA list is replaced only when the mobile list has at least one entry, so an
                // empty list keeps the default CTAs. The list reference itself is assigned, so the
                // default and the mobile config then share one list.
                if (null != s.getCardCTA() && !s.getCardCTA().isEmpty()) {
                    mDefaultCardConfig.setCardCTA(s.getCardCTA());
                }
            }

        }
        // Null when no default card config was parsed; returned as parsed when there is no custom
        // config.
        return mDefaultCardConfig;
    }

    public DefaultDetailCardConfig getCardDetailsConfig() {
        /**
         * Use for getting details card based on the configurations. Should be used to create the details card
         * in the application
         */
        if ((null != mCustomDetailCardConfig) && (null != mDefaultDetailCardConfig)) {
            // Performs the same merge as getCardConfig for the detail page, taking its overrides
            // from the mobile part of the custom detail config.
            MobileCustomCardDetailConfig c = mCustomDetailCardConfig.getCustomCardDetailMobile();
            if (null != c) {
                // Each non-null value is copied with no further check, so an empty text or an
                // explicit false still replaces the default.
                if (null != c.getDetailIcon()) {
                    mDefaultDetailCardConfig.setDetailIcon(c.getDetailIcon());
                }
                if (null != c.getDetailIconDisplayText()) {
                    mDefaultDetailCardConfig.setDetailIconDisplayText(c.getDetailIconDisplayText());
                }
                if (null != c.getDetailPageDisplayText()) {
                    mDefaultDetailCardConfig.setDetailPageDisplayText(c.getDetailPageDisplayText());
                }
                if (null != c.getShowDetailCardAddCalendar()) {
                    mDefaultDetailCardConfig.setShowDetailCardAddCalendar(c.getShowDetailCardAddCalendar());
                }
                if (null != c.getShowDetailCardBadgeIcon()) {
                    mDefaultDetailCardConfig.setShowDetailCardBadgeIcon(c.getShowDetailCardBadgeIcon());
                }
                if (null != c.getShowDetailCardDescription()) {
                    mDefaultDetailCardConfig.setShowDetailCardDescription(c.getShowDetailCardDescription());
                }
                if (null != c.getShowDetailCardExpiry()) {
                    mDefaultDetailCardConfig.setShowDetailCardExpiry(c.getShowDetailCardExpiry());
                }
                if (null != c.getShowDetailCardImage()) {
                    mDefaultDetailCardConfig.setShowDetailCardImage(c.getShowDetailCardImage());
                }
                if (null != c.getShowDetailCardTitle()) {
                    mDefaultDetailCardConfig.setShowDetailCardTitle(c.getShowDetailCardTitle());
                }
                if (null != c.getShowDetailCardCTA()) {
                    mDefaultDetailCardConfig.setShowDetailCardCTA(c.getShowDetailCardCTA());
                }
                if (null != c.getShowQRCode()) {
                    mDefaultDetailCardConfig.setShowQRCode(c.getShowQRCode());
                }
            }
        }
        // Null when no default detail config was parsed.
        return mDefaultDetailCardConfig;
    }

    /**
     *
     * @return
     *     The customCardConfig
     */
    public CustomCardConfig getCustomCardConfig() {
        return mCustomCardConfig;
    }

    /**
     *
     * @param customCardConfig
     *     The customCardConfig
     */
    public void setCustomCardConfig(CustomCardConfig customCardConfig) {
        mCustomCardConfig = customCardConfig;
    }

    /**
     *
     * @return
     *     The customDetailCardConfig
     */
    public CustomDetailCardConfig getCustomDetailCardConfig() {
        return mCustomDetailCardConfig;
    }

    /**
     *
     * @param customDetailCardConfig
     *     The customDetailCardConfig
     */
    public void setCustomDetailCardConfig(CustomDetailCardConfig customDetailCardConfig) {
        mCustomDetailCardConfig = customDetailCardConfig;
    }

    /**
     *
     * @return
     *     The defaultCardConfig
     */
    public DefaultCardConfig getDefaultCardConfig() {
        // Once getCardConfig has run, this returns the same object with the merge already applied.
        return mDefaultCardConfig;
    }

    /**
     *
     * @param defaultCardConfig
     *     The defaultCardConfig
     */
    public void setDefaultCardConfig(DefaultCardConfig defaultCardConfig) {
        mDefaultCardConfig = defaultCardConfig;
    }

    /**
     *
     * @return
     *     The defaultDetailCardConfig
     */
    public DefaultDetailCardConfig getDefaultDetailCardConfig() {
        // Once getCardDetailsConfig has run, this returns the same object with the merge already
        // applied.
        return mDefaultDetailCardConfig;
    }

    /**
     *
     * @param defaultDetailCardConfig
     *     The defaultDetailCardConfig
     */
    public void setDefaultDetailCardConfig(DefaultDetailCardConfig defaultDetailCardConfig) {
        mDefaultDetailCardConfig = defaultDetailCardConfig;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return mId;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        mId = id;
    }

    /**
     * 
     * @return
     *     The sortOrder
     */
    public String getSortOrder() {
        // Kept as the raw JSON string; nothing here parses it as a number.
        return mSortOrder;
    }

    /**
     * 
     * @param sortOrder
     *     The sortOrder
     */
    public void setSortOrder(String sortOrder) {
        mSortOrder = sortOrder;
    }

}
