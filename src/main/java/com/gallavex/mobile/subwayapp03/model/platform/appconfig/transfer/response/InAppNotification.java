/*
 * Describes one in-app message parsed by Gson: title, description, subdescription, type, offer id,
 * terms text and two call-to-action strings keyed "CTA1" and "CTA2". Every getter returns its
 * field unchanged except getSubdescription, which is gated by the isNotificationType flag. Those
 * two fields must therefore be read together.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InAppNotification {

    @SerializedName("CTA1")
    @Expose
    private String cta1;
    @SerializedName("CTA2")
    @Expose
    private String cta2;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Primitive flag that defaults to false. When "isNotificationType" is absent, the
     * subdescription is hidden even if the JSON supplied one.
     */
    @SerializedName("isNotificationType")
    @Expose
    private boolean isNotificationType;
    @SerializedName("offerId")
    @Expose
    private String offerId;
    @SerializedName("subdescription")
    @Expose
    private String subdescription;
    @SerializedName("termsAndCondition")
    @Expose
    private String termsAndCondition;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;

    public String getCta1() {
        return cta1;
    }

    public String getCta2() {
        return cta2;
    }

    public String getDescription() {
        return description;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getSubdescription() {
        // Reads the flag at call time, so the order of setter calls does not matter. Example: with
        // subdescription "x" and isNotificationType false, this returns "". After
        // setNotificationType(true), the same object returns "x". With the flag true and no
        // subdescription, it returns null.
        return isNotificationType ? subdescription : "";
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isNotificationType() {
        return isNotificationType;
    }

    public void setCta1(String cta1) {
        this.cta1 = cta1;
    }

    public void setCta2(String cta2) {
        this.cta2 = cta2;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGetSubdescription(String subdescription) {
        this.subdescription = subdescription;
    }

    public void setNotificationType(boolean isNotificationType) {
        this.isNotificationType = isNotificationType;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

}
