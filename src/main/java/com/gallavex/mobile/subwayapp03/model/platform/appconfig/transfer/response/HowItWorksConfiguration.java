/*
 * Holds the display texts and links of one screen as Gson reads them from the config, with a
 * getter and setter per field and no logic. Titles and descriptions pair by their number, and each
 * CTA label goes with the URL of the same prefix.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Texts and links of the "how it works" screen: three titles with their descriptions, and the
 * learn-more and terms-of-use links with their labels.
 */
public class HowItWorksConfiguration {
    /**
     * None of the ten fields has a default, so any key missing from the config leaves its field
     * null.
     */
    @SerializedName("title1")
    @Expose
    private String title1;
    @SerializedName("title2")
    @Expose
    private String title2;
    @SerializedName("title3")
    @Expose
    private String title3;
    /**
     * description1 belongs to title1, and likewise for 2 and 3; there is no list, so a fourth step
     * needs two new fields and keys.
     */
    @SerializedName("description1")
    @Expose
    private String description1;
    @SerializedName("description2")
    @Expose
    private String description2;
    @SerializedName("description3")
    @Expose
    private String description3;
    @SerializedName("learnMoreCTA")
    @Expose
    private String learnMoreCTA;
    /**
     * Kept as the raw string from the config; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("learnMoreURL")
    @Expose
    private String learnMoreURL;
    /**
     * The label of the terms-of-use link; it is read independently of termsOfUseURL, so one can be
     * present while the other is null.
     */
    @SerializedName("termsOfUseCTA")
    @Expose
    private String termsOfUseCTA;
    @SerializedName("termsOfUseURL")
    @Expose
    private String termsOfUseURL;

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getTitle3() {
        return title3;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public String getDescription3() {
        return description3;
    }

    public void setDescription3(String description3) {
        this.description3 = description3;
    }

    public String getLearnMoreCTA() {
        return learnMoreCTA;
    }

    public void setLearnMoreCTA(String learnMoreCTA) {
        this.learnMoreCTA = learnMoreCTA;
    }

    public String getLearnMoreURL() {
        return learnMoreURL;
    }

    public void setLearnMoreURL(String learnMoreURL) {
        this.learnMoreURL = learnMoreURL;
    }

    public String getTermsOfUseCTA() {
        return termsOfUseCTA;
    }

    public void setTermsOfUseCTA(String termsOfUseCTA) {
        this.termsOfUseCTA = termsOfUseCTA;
    }

    public String getTermsOfUseURL() {
        return termsOfUseURL;
    }

    public void setTermsOfUseURL(String termsOfUseURL) {
        this.termsOfUseURL = termsOfUseURL;
    }
}
