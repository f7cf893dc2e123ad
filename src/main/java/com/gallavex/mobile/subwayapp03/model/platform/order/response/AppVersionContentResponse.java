/*
 * Carries the content of an app-version reply and maps a message title to a numeric message type.
 * Gson fills the annotated fields, and fills errorCode and errorMessage by their field names.
 * getMessageType builds a title-to-id map from the three title constants on first use, then reads
 * from it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.response;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class AppVersionContentResponse {

    public String errorCode;
    public String errorMessage = "";

    @SerializedName("body")
    public String body = "";

    @SerializedName("platform")
    public String platform = "";

    @SerializedName("loyaltyClaim")
    public boolean loyaltyClaim = true;

    @SerializedName("primaryCTA")
    public String primaryCta = "";

    @SerializedName("title")
    public String title = "";


    // custom fields for app version
    public static final String FORCE_UPDATE_MESSAGE_TITLE = "Time to update!";
    public static final String APP_DOWN_MESSAGE_TITLE = "Please Visit Order.Subway.com";
    public static final String WEB_DOWN_MESSAGE_TITLE = "Find a Subway";
    public static final String FAILURE = "Failure";
    HashMap<String, Integer> msgMap = null;

    public static final int FORCE_UPDATE_MESSAGE_ID = 0;
    public static final int APP_DOWN_MESSAGE_ID = 1;
    public static final int WEB_DOWN_MESSAGE_ID = 2;

    public int getMessageType(String messageTitle) {
        if (msgMap == null || msgMap.isEmpty()) {
            initMessageMap();
        }

        // Absent or null titles fall back to 0, which is also the id of
        // FORCE_UPDATE_MESSAGE_TITLE: WEB_DOWN_MESSAGE_TITLE gives 2, and any other text gives 0.
        return msgMap.get(messageTitle) != null ? msgMap.get(messageTitle) : 0;

    }

    public void initMessageMap() {
        msgMap = new HashMap<String, Integer>();
        msgMap.put(FORCE_UPDATE_MESSAGE_TITLE, FORCE_UPDATE_MESSAGE_ID);
        msgMap.put(APP_DOWN_MESSAGE_TITLE, APP_DOWN_MESSAGE_ID);
        msgMap.put(WEB_DOWN_MESSAGE_TITLE, WEB_DOWN_MESSAGE_ID);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
