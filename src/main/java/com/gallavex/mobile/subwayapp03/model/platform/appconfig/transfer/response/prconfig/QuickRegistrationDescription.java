/*
 * Gson-bound bundle of five strings read from "title", "description", "CTA1", "CTA2" and
 * "acquisitionTitle". None has a default, so a missing key reads back as null. Because
 * @SerializedName fixes each JSON key, a field can be renamed without breaking parsing as long as
 * its annotation stays.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickRegistrationDescription {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * The field and the setter parameter share this name, so the setter needs this. to reach the
     * field.
     */
    @SerializedName("CTA1")
    @Expose
    private String CTA1;

    @SerializedName("CTA2")
    @Expose
    private String CTA2;

    @SerializedName("acquisitionTitle")
    @Expose
    private String acquisitionTitle;

    public String getAcquisitionTitle() {
        return acquisitionTitle;
    }

    public String getCTA1() {
        return CTA1;
    }

    public String getCTA2() {
        return CTA2;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setAcquisitionTitle(String acquisitionTitle) {
        this.acquisitionTitle = acquisitionTitle;
    }

    public void setCTA1(String CTA1) {
        this.CTA1 = CTA1;
    }

    public void setCTA2(String CTA2) {
        this.CTA2 = CTA2;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
