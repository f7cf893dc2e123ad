// Stand-in for the Adobe Places 1.x extension (not in the tree): the location authorization the app reports.
package com.adobe.marketing.mobile;

public enum PlacesAuthorizationStatus {
    DENIED("denied"), ALWAYS("always"), UNKNOWN("unknown"), RESTRICTED("restricted"), WHEN_IN_USE("wheninuse");

    private final String value;

    PlacesAuthorizationStatus(String value) {
        this.value = value;
    }

    public String stringValue() {
        return value;
    }

    static boolean isValidStatus(String status) {
        for (PlacesAuthorizationStatus item : values()) {
            if (item.value.equals(status)) {
                return true;
            }
        }
        return false;
    }
}
