package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import kc.a_2;
import kc.c_2;

/**
 * Stores the language value and lastUpdated as plain strings, without validating either.
 */
public class Language {

    @c_2("lastUpdated")
    @a_2
    private String lastUpdated;
    @c_2("value")
    @a_2
    private String value;

    /**
     *
     * @return
     * The lastUpdated
     */
    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     *
     * @return
     * The value
     */
    public String getValue() {
        return value;
    }

    /**
     *
     * @param lastUpdated
     * The lastUpdated
     */
    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     *
     * @param value
     * The value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
