package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one CardTypeConfig per card category. The JSON keys contain spaces and an ampersand, so
 * the Java field names differ from the keys.
 */
public class CardConfiguration {

    @SerializedName("Bonus")
    private CardTypeConfig mBonus;
    @SerializedName("National")
    private CardTypeConfig mNational;
    @SerializedName("Non Bonus")
    private CardTypeConfig mNonBonus;
    @SerializedName("Non S&D")
    private CardTypeConfig mNonSD;
    @SerializedName("S&D")
    private CardTypeConfig mSD;
    /**
     * The key must stay "Advert" to match CardsConfig.ADVERT. Unlike the others, this field has a
     * getter but no setter.
     */
    @SerializedName("Advert")
    private CardTypeConfig advert;

    /**
     * 
     * @return
     *     The Bonus
     */
    public CardTypeConfig getBonus() {
        return mBonus;
    }

    public CardTypeConfig getAdvert() {
        return advert;
    }

    /**
     * 
     * @param Bonus
     *     The Bonus
     */
    public void setBonus(CardTypeConfig Bonus) {
        mBonus = Bonus;
    }

    /**
     * 
     * @return
     *     The National
     */
    public CardTypeConfig getNational() {
        return mNational;
    }

    /**
     * 
     * @param National
     *     The National
     */
    public void setNational(CardTypeConfig National) {
        mNational = National;
    }

    /**
     * 
     * @return
     *     The NonBonus
     */
    public CardTypeConfig getNonBonus() {
        return mNonBonus;
    }

    /**
     * 
     * @param nonBonus
     *     The Non Bonus
     */
    public void setNonBonus(CardTypeConfig nonBonus) {
        mNonBonus = nonBonus;
    }

    /**
     * 
     * @return
     *     The NonSND
     */
    public CardTypeConfig getNonSD() {
        return mNonSD;
    }

    /**
     * 
     * @param nonSND
     *     The Non S&D
     */
    public void setNonSD(CardTypeConfig nonSND) {
        mNonSD = nonSND;
    }

    /**
     * 
     * @return
     *     The SND
     */
    public CardTypeConfig getSD() {
        return mSD;
    }

    /**
     * 
     * @param sND
     *     The S&D
     */
    public void setSD(CardTypeConfig sND) {
        mSD = sND;
    }

}
