// Stand-in for the OneTrust consent SDK: why a consent UI was shown.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
    private final int responseCode;
    private final String responseMessage;

    public OTUIDisplayReason(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public static String getResponseMessage(int code) {
        switch (code) {
            case 101: return "Banner shown: the user has not given consent yet";
            case 102: return "Banner shown: consent was given under an older consent model";
            case 201: return "Preference center shown by the app";
            case 210: return "Preference center shown from the banner";
            default: return "UI shown (" + code + ")";
        }
    }
}
