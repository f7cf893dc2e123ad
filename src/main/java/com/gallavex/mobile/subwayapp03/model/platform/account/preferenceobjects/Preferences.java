/*
 * Groups two preference records, the IDFAPrivacyPermission and language objects, as Gson maps them
 * from a nested JSON object. It shares its simple name with objects.Preferences, so code using
 * both must refer to one by its full package name.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Preferences {

    /**
     * Upper-case key, unlike the lower-case "language" key below; Gson matches both keys
     * case-sensitively.
     */
    @SerializedName("IDFAPrivacyPermission")
    @Expose
    private IDFAPrivacyPermission iDFAPrivacyPermission;
    @SerializedName("language")
    @Expose
    private Language language;

    /**
     * 
     * @return
     *     The iDFAPrivacyPermission
     */
    public IDFAPrivacyPermission getIDFAPrivacyPermission() {
        return iDFAPrivacyPermission;
    }

    /**
     * 
     * @return
     *     The language
     */
    public Language getLanguage() {
        return language;
    }

    /**
     * 
     * @param iDFAPrivacyPermission
     *     The IDFAPrivacyPermission
     */
    public void setIDFAPrivacyPermission(IDFAPrivacyPermission iDFAPrivacyPermission) {
        this.iDFAPrivacyPermission = iDFAPrivacyPermission;
    }

    /**
     * 
     * @param language
     *     The language
     */
    public void setLanguage(Language language) {
        this.language = language;
    }

}
