// Stand-in for the Adobe mobile SDK 1.x (core): the privacy status held in the configuration ("global.privacy").
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN("optedin"), OPT_OUT("optedout"), UNKNOWN("optunknown");

    private final String value;

    MobilePrivacyStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static MobilePrivacyStatus fromString(String text) {
        for (MobilePrivacyStatus status : values()) {
            if (status.value.equalsIgnoreCase(text)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
