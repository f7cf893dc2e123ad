/*
 * Wraps a single string that Gson reads from the "deliveryFeesNotificationText" key. Nothing
 * initializes the field, so the getter returns null when the key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryFeesNotification {

    @SerializedName("deliveryFeesNotificationText")
    @Expose
    private String deliveryFeesNotificationText;

    public String getDeliveryFeesNotificationText() {
        return deliveryFeesNotificationText;
    }

    public void setDeliveryFeesNotificationText(String deliveryFeesNotificationText) {
        this.deliveryFeesNotificationText = deliveryFeesNotificationText;
    }

}
