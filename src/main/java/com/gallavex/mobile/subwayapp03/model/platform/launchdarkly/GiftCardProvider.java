/*
 * Gson-mapped settings for one gift card service: a header key and value pair, an environment
 * name, the provider name and the list of accepted card formats. Every field carries @Expose and
 * @SerializedName, so each is read and written under the JSON key shown, including when Gson is
 * built to honour only exposed fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.launchdarkly;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCardProvider {
    /**
     * Key and value are plain strings paired only by sitting side by side; nothing here checks
     * that both are set.
     */
    @Expose
    @SerializedName(value = "apiHeaderKey")
    private String apiHeaderKey;
    @Expose
    @SerializedName(value = "apiHeaderValue")
    private String apiHeaderValue;
    @Expose
    @SerializedName(value = "environment")
    private String environment;
    @Expose
    @SerializedName(value = "giftCardServiceProvider")
    private String giftCardServiceProvider;
    /**
     * The explicit null matches the default, so the list stays null, not empty, when the JSON
     * omits the key.
     */
    @Expose
    @SerializedName(value = "supportedGiftCards")
    private List<SupportedGiftCard> supportedGiftCards = null;

    public String getApiHeaderKey() {
        return apiHeaderKey;
    }

    public String getApiHeaderValue() {
        return apiHeaderValue;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getGiftCardServiceProvider() {
        return giftCardServiceProvider;
    }

    public List<SupportedGiftCard> getSupportedGiftCards() {
        return supportedGiftCards;
    }

    public void setApiHeaderKey(String apiHeaderKey) {
        this.apiHeaderKey = apiHeaderKey;
    }

    public void setApiHeaderValue(String apiHeaderValue) {
        this.apiHeaderValue = apiHeaderValue;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setGiftCardServiceProvider(String giftCardServiceProvider) {
        this.giftCardServiceProvider = giftCardServiceProvider;
    }

    public void setSupportedGiftCards(List<SupportedGiftCard> supportedGiftCards) {
        this.supportedGiftCards = supportedGiftCards;
    }
}
