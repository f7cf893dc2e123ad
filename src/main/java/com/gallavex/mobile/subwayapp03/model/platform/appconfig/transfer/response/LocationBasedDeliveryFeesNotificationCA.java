/*
 * Holds three text values that Gson reads from a JSON configuration response. Each field is bound
 * to its JSON key by @SerializedName, so a field name can differ from its key. A key missing from
 * the JSON leaves its field null, and every getter returns that null unchanged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationBasedDeliveryFeesNotificationCA {

    /**
     * Bound to the JSON key disclaimerDetailText, not to the field name, so changing the
     * annotation string, not the field, is what changes parsing.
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
