package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import kc.a_2;
import kc.c_2;

/**
 * Distinct from the Preferences type in the objects package despite the shared name, so check
 * imports when editing either. Both members may be null.
 */
public class Preferences {

    @c_2("IDFAPrivacyPermission")
    @a_2
    private IDFAPrivacyPermission iDFAPrivacyPermission;
    @c_2("language")
    @a_2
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
