/*
 * Holds the trader identifier record nested under Identifiers: an id and a registration date, both
 * strings, with the same keys and pass-through accessors as AzureId and AndroidDeviceId.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TraderId {

    /**
     * Null when the key is missing; the setters accept null too.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("registrationDate")
    @Expose
    private String registrationDate;

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @return
     * The registrationDate
     */
    public String getRegistrationDate() {
        return registrationDate;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @param registrationDate
     * The registrationDate
     */
    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

}
