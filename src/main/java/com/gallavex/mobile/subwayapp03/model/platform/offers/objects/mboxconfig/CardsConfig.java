/*
 * Top-level card configuration that Gson binds from JSON: calendar settings, the per-category card
 * configurations, the card groups and a version string. getCardConfiguration(String) maps a
 * category name onto the matching field of the nested CardConfiguration. The SerializedName keys
 * there use the same texts as the constants declared here.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

import com.google.gson.annotations.SerializedName;

public class CardsConfig {

    /**
     * These names must stay equal, ignoring case, to the category strings that callers pass to
     * getCardConfiguration; they are the same texts as the JSON keys in CardConfiguration.
     */
    public static final String BONUS = "Bonus";
    public static final String NON_BONUS = "Non Bonus";
    public static final String SNDOFFERS = "S&D";
    public static final String NON_SND_OFFERS = "Non S&D";
    public static final String NATIONAL = "National";
    public static final String ADVERT = "Advert";
    @SerializedName("calendarConfiguration")
    private CalendarConfiguration mCalendarConfiguration;
    @SerializedName("cardConfiguration")
    private CardConfiguration mCardConfiguration;
    @SerializedName("cardGroups")
    private CardGroups mCardGroups;
    @SerializedName("version")
    private String mVersion;

    /**
     * @return CardConfiguration
     */
    public CardConfiguration getCardConfiguration() {
        return mCardConfiguration;
    }

    /**
     * Returns the Configuration for the Category of the card.
     * @param category the card category, matched ignoring case
     * @return the matching configuration, or null if none matches
     */
    public CardTypeConfig getCardConfiguration(String category) {
        CardTypeConfig retVal = null;

        // A null category, or a document with no "cardConfiguration" object, leaves the result
        // null without any lookup.
        if ((null != category) && (null != mCardConfiguration)) {
            // category given and card configuration is not null.
            if (category.equalsIgnoreCase(BONUS)) {
                retVal = mCardConfiguration.getBonus();
            } else if (category.equalsIgnoreCase(SNDOFFERS)) {
                retVal = mCardConfiguration.getSD();
            } else if (category.equalsIgnoreCase(NON_SND_OFFERS)) {
                retVal = mCardConfiguration.getNonSD();
            } else if (category.equalsIgnoreCase(NON_BONUS)) {
                retVal = mCardConfiguration.getNonBonus();
            } else if (category.equalsIgnoreCase(NATIONAL)) {
                retVal = mCardConfiguration.getNational();
            } else if (category.equalsIgnoreCase(ADVERT)) {
                retVal = mCardConfiguration.getAdvert();
            }

        }

        // Also null when the matched category's key was absent from the JSON, because the nested
        // getter then returns an unset field.
        return retVal;
    }

    /**
     * @return CalendarConfiguration
     */
    public CalendarConfiguration getCalendarConfiguration() {
        return mCalendarConfiguration;
    }

    /**
     *
     * @param calendarConfiguration
     *     The calendarConfiguration
     */
    public void setCalendarConfiguration(CalendarConfiguration calendarConfiguration) {
        mCalendarConfiguration = calendarConfiguration;
    }

    /**
     *
     * @return
     *     The cardGroups
     */
    public CardGroups getCardGroups() {
        return mCardGroups;
    }

    /**
     *
     * @param cardGroups
     *     The cardGroups
     */
    public void setCardGroups(CardGroups cardGroups) {
        mCardGroups = cardGroups;
    }

    /**
     *
     * @param cardConfiguration
     *     The cardConfiguration
     */
    public void setCardConfiguration(CardConfiguration cardConfiguration) {
        mCardConfiguration = cardConfiguration;
    }

    /**
     *
     * @return
     *     The version
     */
    public String getVersion() {
        // Carried as read from JSON; nothing here compares or checks it.
        return mVersion;
    }

    /**
     *
     * @param version
     *     The version
     */
    public void setVersion(String version) {
        mVersion = version;
    }

}
