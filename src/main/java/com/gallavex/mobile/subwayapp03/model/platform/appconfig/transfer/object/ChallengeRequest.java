/*
 * Carries the account ID, event code and event-channel code sent with a challenge-rewards request;
 * every field can be changed through its setter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object;

public class ChallengeRequest {
    private String eventCode;

    private String eventChannelCode;

    private String externalAcctId;

    /**
     * Argument order differs from field order: the account ID comes first, so new
     * ChallengeRequest("A1", "E", "C") sets externalAcctId A1, eventCode E and eventChannelCode C.
     */
    public ChallengeRequest(String externalAcctId, String eventCode, String eventChannelCode){
        this.eventCode = eventCode;
        this.eventChannelCode = eventChannelCode;
        this.externalAcctId = externalAcctId;
    }

    public String getEventChannelCode ()
    {
        return eventChannelCode;
    }

    public void setEventChannelCode (String eventChannelCode)
    {
        this.eventChannelCode = eventChannelCode;
    }

    public String getEventCode ()
    {
        return eventCode;
    }

    public void setEventCode (String eventCode)
    {
        this.eventCode = eventCode;
    }

    public String getExternalAcctId ()
    {
        return externalAcctId;
    }

    public void setExternalAcctId (String externalAcctId)
    {
        this.externalAcctId = externalAcctId;
    }

    /**
     * The output is labelled ClassPojo, not the class name.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [eventCode = "+eventCode+", eventChannelCode = "+eventChannelCode+", externalAcctId = "+externalAcctId+"]";
    }
}
