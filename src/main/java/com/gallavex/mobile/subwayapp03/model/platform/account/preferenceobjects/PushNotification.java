package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import kc.a_2;
import kc.c_2;

/**
 * Same shape as Email and Sms. The optOut flag is a boxed Boolean where true means opted out and
 * null means unset; lastUpdated stays an unparsed string.
 */
public class PushNotification {

    @c_2("lastUpdated")
    @a_2
    private String lastUpdated;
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
