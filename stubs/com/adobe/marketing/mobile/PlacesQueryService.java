// Stand-in for the Adobe Places 1.x extension (not in the tree): asks the configured Places query endpoint
// ("places.endpoint", with the configured libraries) for the POIs near a location, and reads its answer.
package com.adobe.marketing.mobile;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Locale;

final class PlacesQueryService {
    private final JsonUtilityService jsonUtilityService;
    private final NetworkService networkService;

    PlacesQueryService(JsonUtilityService jsonUtilityService, NetworkService networkService) throws MissingPlatformServicesException {
        if (jsonUtilityService == null || networkService == null) {
            throw new MissingPlatformServicesException("Places query service needs the JSON and network services");
        }
        this.jsonUtilityService = jsonUtilityService;
        this.networkService = networkService;
    }

    PlacesQueryResponse getNearbyPlaces(EventData requestData, PlacesConfiguration configuration) {
        PlacesQueryResponse response = new PlacesQueryResponse();
        double latitude = requestData.optDouble("latitude", 999.999);
        double longitude = requestData.optDouble("longitude", 999.999);
        int count = requestData.optInteger("count", 10);
        if (!PlacesUtil.isValidLat(latitude) || !PlacesUtil.isValidLon(longitude)) {
            response.fetchFailed("Invalid latitude/longitude", PlacesRequestError.INVALID_LATLONG_ERROR);
            return response;
        }
        String endpoint = configuration.getEndpoint();
        String base = endpoint.startsWith("http://") || endpoint.startsWith("https://") ? endpoint : "https://" + endpoint;
        String url = String.format(Locale.US, "%s/placesedgequery/?latitude=%f&longitude=%f&limit=%d%s",
                base, latitude, longitude, count, configuration.buildLibraryQuery());
        NetworkService.Response answer = networkService.connectUrl(url, NetworkService.HttpCommand.GET, null, null, 2, 2);
        if (answer.responseCode == -1) {
            response.fetchFailed("Unable to reach the Places query service", PlacesRequestError.CONNECTIVITY_ERROR);
            return response;
        }
        if (answer.responseCode != HttpURLConnection.HTTP_OK) {
            response.fetchFailed("Places query service answered " + answer.responseCode, PlacesRequestError.SERVER_RESPONSE_ERROR);
            return response;
        }
        JSONObject json = jsonUtilityService.createJSONObject(answer.body);
        JSONObject places = json == null ? null : json.optJSONObject("places");
        if (places == null) {
            response.fetchFailed("Places query response has no places", PlacesRequestError.SERVER_RESPONSE_ERROR);
            return response;
        }
        readPois(places.optJSONArray("userWithinPoi"), true, response.containsUserPOIs);
        readPois(places.optJSONArray("pois"), false, response.nearByPOIs);
        response.isSuccess = true;
        response.resultStatus = PlacesRequestError.OK;
        return response;
    }

    /** Each POI is an array: id, name, latitude, longitude, radius, library id, weight. */
    private static void readPois(JSONArray array, boolean userIsWithin, List<PlacesPOI> into) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONArray item = array.optJSONArray(i);
            if (item == null || item.length() < 5) {
                continue;
            }
            PlacesPOI poi = new PlacesPOI(item.optString(0), item.optString(1), item.optDouble(2), item.optDouble(3), item.optInt(4));
            poi.setLibrary(item.optString(5, null));
            poi.setWeight(item.optInt(6, 0));
            poi.setUserIsWithin(userIsWithin);
            into.add(poi);
        }
    }
}
