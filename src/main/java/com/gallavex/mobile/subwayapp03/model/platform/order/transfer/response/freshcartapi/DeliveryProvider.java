/*
 * Holds a delivery provider's name, slug, and customer service email and phone, each read and
 * written by Gson through annotated fields. Getters return the stored values unchanged, or null
 * when a value is absent. Setters let code fill an instance without JSON.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryProvider {

    @Expose
    @SerializedName("customerServiceEmailAddress")
    private String customerServiceEmailAddress;
    @Expose
    @SerializedName("customerServicePhoneNumber")
    private String customerServicePhoneNumber;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("slug")
    private String slug;

    public String getCustomerServiceEmailAddress() {
        return customerServiceEmailAddress;
    }

    public String getCustomerServicePhoneNumber() {
        return customerServicePhoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public void setCustomerServiceEmailAddress(String customerServiceEmailAddress) {
        this.customerServiceEmailAddress = customerServiceEmailAddress;
    }

    public void setCustomerServicePhoneNumber(String customerServicePhoneNumber) {
        this.customerServicePhoneNumber = customerServicePhoneNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
