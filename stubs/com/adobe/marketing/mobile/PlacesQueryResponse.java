// Stand-in for the Adobe Places 1.x extension (not in the tree): the outcome of a nearby-POI query.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;

final class PlacesQueryResponse {
    String errorMessage;
    boolean isSuccess;
    List<PlacesPOI> containsUserPOIs = new ArrayList<>();
    List<PlacesPOI> nearByPOIs = new ArrayList<>();
    PlacesRequestError resultStatus = PlacesRequestError.UNKNOWN_ERROR;

    void fetchFailed(String message, PlacesRequestError status) {
        isSuccess = false;
        errorMessage = message;
        resultStatus = status;
    }

    /** The POIs the user is within, then the other nearby ones. */
    List<PlacesPOI> getAllPOIs() {
        List<PlacesPOI> all = new ArrayList<>(containsUserPOIs);
        all.addAll(nearByPOIs);
        return all;
    }
}
