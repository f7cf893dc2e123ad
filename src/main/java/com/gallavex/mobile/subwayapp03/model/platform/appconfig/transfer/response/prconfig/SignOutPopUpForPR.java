/*
 * Gson-bound set of four strings read from "title", "description", "profilePageError" and
 * "signoutCTA". Nothing is defaulted or checked, so each getter returns null for any key the JSON
 * leaves out, and callers must handle that case themselves.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignOutPopUpForPR {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("profilePageError")
    @Expose
    private String profilePageError;

    /**
     * The annotation ties this field to the exact key "signoutCTA", so renaming the Java field
     * does not change which JSON value it receives.
     */
    @SerializedName("signoutCTA")
    @Expose
    private String signoutCTA;

    public String getDescription() {
        return description;
    }

    public String getProfilePageError() {
        return profilePageError;
    }

    public String getSignoutCTA() {
        return signoutCTA;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProfilePageError(String profilePageError) {
        this.profilePageError = profilePageError;
    }

    public void setSignoutCTA(String signoutCTA) {
        this.signoutCTA = signoutCTA;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
