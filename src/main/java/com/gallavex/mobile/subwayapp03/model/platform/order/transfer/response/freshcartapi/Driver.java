/*
 * Holds a delivery driver's id, names and customer-facing phone number, decoded by Gson. Only the
 * first name is normalized on read; the other getters return raw values.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Driver {
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("phoneNumberForCustomer")
    private String phoneNumberForCustomer;

    /**
     * An empty first name comes back as null, so callers only need to test for null. A blank value
     * such as " " is not equal to "" and is returned unchanged.
     */
    public String getFirstName() {
        if(firstName != null && !firstName.equals("")){
            return firstName;
        }

        return null;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumberForCustomer() {
        return phoneNumberForCustomer;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumberForCustomer(String phoneNumberForCustomer) {
        this.phoneNumberForCustomer = phoneNumberForCustomer;
    }


}
