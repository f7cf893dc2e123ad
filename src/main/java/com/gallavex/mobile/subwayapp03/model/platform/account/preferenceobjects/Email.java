package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import kc.a_2;
import kc.c_2;

/**
 * Email preference record: optOut is a boxed Boolean, so callers must allow for null as well as
 * true or false. The lastUpdated value is kept as an unparsed string.
 */
public class Email {

    @c_2("lastUpdated")
    @a_2
    private String lastUpdated;
    /**
     * Records opting out, so true means no email, the reverse of an opt-in flag.
     */
    @c_2("optOut")
    @a_2
    private Boolean optOut;
    @c_2("sourceCode")
    @a_2
    private String sourceCode;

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
     * The optOut
     */
    public Boolean getOptOut() {
        return optOut;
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
     * @param lastUpdated
     * The lastUpdated
     */
    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     *
     * @param optOut
     * The optOut
     */
    public void setOptOut(Boolean optOut) {
        this.optOut = optOut;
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
