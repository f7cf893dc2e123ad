/*
 * Gson model for one sodium-warning configuration, which WarningResponse holds under the key
 * SodiumConfiguration. It ties together the header, main content and call-to-action blocks with a
 * confirmation flag, language and country codes and a state configuration. Every field is bound by
 * @SerializedName, and any key the payload lacks leaves its field null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SodiumConfiguration {

    @SerializedName("CTA")
    @Expose
    private CTA cTA;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("headerConfig")
    @Expose
    private HeaderConfig headerConfig;
    @SerializedName("isConfirmationEnable")
    @Expose
    private Boolean isConfirmationEnable;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    /**
     * The JSON keys mix cases, with MainContent, StateConfiguration and CTA capitalised and the
     * rest not; each must match the payload exactly, since Gson matches keys case-sensitively.
     */
    @SerializedName("MainContent")
    @Expose
    private MainContent mainContent;
    @SerializedName("StateConfiguration")
    @Expose
    private StateConfiguration stateConfiguration;

    public CTA getCTA() {
        return cTA;
    }

    /**
     * Getter and setter drop the "is" prefix of the field, but the JSON key stays
     * isConfirmationEnable; the value is null when that key is absent.
     */
    public Boolean getConfirmationEnable() {
        return isConfirmationEnable;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public HeaderConfig getHeaderConfig() {
        return headerConfig;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public MainContent getMainContent() {
        return mainContent;
    }

    public StateConfiguration getStateConfiguration() {
        return stateConfiguration;
    }

    public void setCTA(CTA cTA) {
        this.cTA = cTA;
    }

    public void setConfirmationEnable(Boolean isConfirmationEnable) {
        this.isConfirmationEnable = isConfirmationEnable;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setHeaderConfig(HeaderConfig headerConfig) {
        this.headerConfig = headerConfig;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setMainContent(MainContent mainContent) {
        this.mainContent = mainContent;
    }

    public void setStateConfiguration(StateConfiguration stateConfiguration) {
        this.stateConfiguration = stateConfiguration;
    }
}
