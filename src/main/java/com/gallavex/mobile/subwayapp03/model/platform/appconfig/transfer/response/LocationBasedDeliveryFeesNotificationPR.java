/*
 * Holds three text values that Gson reads from a JSON configuration response. Each is bound by
 * @SerializedName to a JSON key that need not match the field name. A key absent from the JSON
 * leaves its field null, and the getters pass that null straight back.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationBasedDeliveryFeesNotificationPR {

    /**
     * Filled from the JSON key disclaimerDetailText, so renaming the field is harmless while this
     * annotation string stays the same.
     */
    @SerializedName("disclaimerDetailText")
    @Expose
    private String deliveryDisclaimerDetailText;
    @SerializedName("hyperLinkText")
    @Expose
    private String deliveryDisclaimerHyperLinkText;
    @SerializedName("deliveryFeesNotificationText")
    @Expose
    private String deliveryFeesNotificationText;

    /**
     *
     * @return
     * The deliveryDisclaimerDetailText
     */
    public String getDeliveryDisclaimerDetailText() {
        return deliveryDisclaimerDetailText;
    }

    /**
     *
     * @param deliveryDisclaimerDetailText
     * The disclaimerDetailText
     */
    public void setDeliveryDisclaimerDetailText(String deliveryDisclaimerDetailText) {
        this.deliveryDisclaimerDetailText = deliveryDisclaimerDetailText;
    }

    /**
     *
     * @return
     * The deliveryDisclaimerHyperLinkText
     */
    public String getDeliveryDisclaimerHyperLinkText() {
        return deliveryDisclaimerHyperLinkText;
    }

    /**
     *
     * @param deliveryDisclaimerHyperLinkText
     * The hyperLinkText
     */
    public void setDeliveryDisclaimerHyperLinkText(String deliveryDisclaimerHyperLinkText) {
        this.deliveryDisclaimerHyperLinkText = deliveryDisclaimerHyperLinkText;
    }

    /**
     *
     * @return
     * The deliveryFeesNotificationText
     */
    public String getDeliveryFeesNotificationText() {
        return deliveryFeesNotificationText;
    }

    /**
     *
     * @param deliveryFeesNotificationText
     * The deliveryFeesNotificationText
     */
    public void setDeliveryFeesNotificationText(String deliveryFeesNotificationText) {
        this.deliveryFeesNotificationText = deliveryFeesNotificationText;
    }

}
