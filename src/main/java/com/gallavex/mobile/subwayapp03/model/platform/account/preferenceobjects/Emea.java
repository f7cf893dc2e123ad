/*
 * Holds the EMEA loyalty registration nested under Loyalty: an active flag, an id, a registration
 * date and a source code, all read and written by Gson through the exposed keys. Getters and
 * setters only pass the values through; no checks or conversions happen.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Emea {

    /**
     * Boxed Boolean: null when the key is absent, distinct from false, so test it before unboxing.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    /**
     * Key "id" is lower case, unlike the "ID" key of the objects package Identifier.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept as the raw JSON string.
     */
    @SerializedName("registrationDate")
    @Expose
    private String registrationDate;
    @SerializedName("sourceCode")
    @Expose
    private String sourceCode;

    /**
     *
     * @return
     * The active
     */
    public Boolean getActive() {
        return active;
    }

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
     * @return
     * The sourceCode
     */
    public String getSourceCode() {
        return sourceCode;
    }

    /**
     *
     * @param active
     * The active
     */
    public void setActive(Boolean active) {
        this.active = active;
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

    /**
     *
     * @param sourceCode
     * The sourceCode
     */
    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

}
