/*
 * Groups several app-configuration sections that Gson reads from one JSON object: two gamification
 * lists (configurations and challenge records) and one object for each other section, typed by
 * classes from the transfer.response package. Every field has a matching getter and setter that
 * read or replace the stored reference, with no logic in between. Sections missing from the JSON
 * stay null, while the two gamification lists default to empty.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AllergyInformation;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CustomizerCalorieCount;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.FeatureActivationDate;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.LogLevelVerbosity;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.MultiLanguage;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.NutritionData;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.OfferCarousel;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.PaymentMethods;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.RecentOrder;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.StoreTravelTime;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.TokenTracker;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    /**
     * Both gamification keys start with a capital letter while the rest start lowercase; Gson
     * matches key case exactly, so these spellings must stay as they are.
     */
    @SerializedName("GamificationConfiguration")
    @Expose
    private List<GamificationConfiguration> gamificationConfiguration = new ArrayList<GamificationConfiguration>();

    /**
     * Each element is a Gamification record whose date window can be tested with
     * isGameAvailableForChallenge; nothing here filters the list.
     */
    @SerializedName("Gamification")
    @Expose
    private List<Gamification> gamification = new ArrayList<Gamification>();

    /**
     * Non-list sections have no initializer, so a JSON object lacking "recentOrder" leaves this
     * null and getRecentOrder returns null.
     */
    @SerializedName("recentOrder")
    @Expose
    private RecentOrder recentOrder;

    @SerializedName("allergyInformation")
    @Expose
    private AllergyInformation allergyInformation;

    @SerializedName("offerCarousel")
    @Expose
    private OfferCarousel offerCarousel;

    @SerializedName("storeTravelTime")
    @Expose
    private StoreTravelTime storeTravelTime;

    @SerializedName("paymentMethods")
    @Expose
    private PaymentMethods paymentMethods;

    @SerializedName("featureActivationDate")
    @Expose
    private FeatureActivationDate featureActivationDate;

    @SerializedName("customizerCalorieCount")
    @Expose
    private CustomizerCalorieCount customizerCalorieCount;

    @SerializedName("logLevelVerbosity")
    @Expose
    private LogLevelVerbosity logLevelVerbosity;

    @SerializedName("nutritionData")
    @Expose
    private NutritionData nutritionData;


    /**
     * Gson looks fields up by key name, so the order of these declarations has no effect on
     * parsing.
     */
    @SerializedName("multiLanguage")
    @Expose
    private MultiLanguage multiLanguage;

    @SerializedName("tokenTracker")
    @Expose
    private TokenTracker tokenTracker;

    /**
     * Accessors appear in a different order from the fields; each getter returns exactly the field
     * named after it.
     */
    public TokenTracker getTokenTracker() {
        return tokenTracker;
    }

    public void setTokenTracker(TokenTracker tokenTracker) {
        this.tokenTracker = tokenTracker;
    }

    public StoreTravelTime getStoreTravelTime() {
        return storeTravelTime;
    }

    public void setStoreTravelTime(StoreTravelTime storeTravelTime) {
        this.storeTravelTime = storeTravelTime;
    }

    public OfferCarousel getOfferCarousel() {
        return offerCarousel;
    }

    public void setOfferCarousel(OfferCarousel offerCarousel) {
        this.offerCarousel = offerCarousel;
    }

    public List<Gamification> getGamification() {
        return gamification;
    }

    /**
     * Stores the list reference passed in, so a null argument makes getGamification return null
     * instead of the empty default.
     */
    public void setGamification(List<Gamification> gamification) {
        this.gamification = gamification;
    }

    /**
     * Returned as a list even when the JSON holds one configuration; calling get(0) on the empty
     * default throws IndexOutOfBoundsException, so an isEmpty check must come first.
     */
    public List<GamificationConfiguration> getGamificationConfiguration() {
        return gamificationConfiguration;
    }

    public void setGamificationConfiguration(List<GamificationConfiguration> gamificationConfiguration) {
        this.gamificationConfiguration = gamificationConfiguration;
    }

    public RecentOrder getRecentOrder() {
        return recentOrder;
    }

    public void setRecentOrder(RecentOrder recentOrder) {
        this.recentOrder = recentOrder;
    }



    public MultiLanguage getMultiLanguage() {
        return multiLanguage;
    }

    public void setMultiLanguage(MultiLanguage multiLanguage) {
        this.multiLanguage = multiLanguage;
    }

    public PaymentMethods getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(PaymentMethods paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public AllergyInformation getAllergyInformation() {
        return allergyInformation;
    }

    public void setAllergyInformation(AllergyInformation allergyInformation) {
        this.allergyInformation = allergyInformation;
    }

    public NutritionData getNutritionData() {
        return nutritionData;
    }

    public void setNutritionData(NutritionData nutritionData) {
        this.nutritionData = nutritionData;
    }

    public CustomizerCalorieCount getCustomizerCalorieCount() {
        return customizerCalorieCount;
    }

    public void setCustomizerCalorieCount(CustomizerCalorieCount customizerCalorieCount) {
        this.customizerCalorieCount = customizerCalorieCount;
    }

    public FeatureActivationDate getFeatureActivationDate() {
        return featureActivationDate;
    }

    public void setFeatureActivationDate(FeatureActivationDate featureActivationDate) {
        this.featureActivationDate = featureActivationDate;
    }

    public LogLevelVerbosity getLogLevelVerbosity() {
        return logLevelVerbosity;
    }

    public void setLogLevelVerbosity(LogLevelVerbosity logLevelVerbosity) {
        this.logLevelVerbosity = logLevelVerbosity;
    }



}
