// Stand-in for the Adobe Places 1.x extension (not in the tree): the status of a Places request.
package com.adobe.marketing.mobile;

public enum PlacesRequestError {
    OK(0), CONNECTIVITY_ERROR(1), SERVER_RESPONSE_ERROR(2), INVALID_LATLONG_ERROR(3), CONFIGURATION_ERROR(4),
    QUERY_SERVICE_UNAVAILABLE(5), PRIVACY_OPTED_OUT(6), UNKNOWN_ERROR(7);

    private final int value;

    PlacesRequestError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    static PlacesRequestError fromInt(int value) {
        for (PlacesRequestError error : values()) {
            if (error.value == value) {
                return error;
            }
        }
        return UNKNOWN_ERROR;
    }
}
