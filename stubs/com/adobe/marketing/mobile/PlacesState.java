// Stand-in for the Adobe Places 1.x extension (not in the tree): the Places data kept on the device
// (nearby POIs, POIs the user is within, last region events, last known location, authorization status)
// in the "placesdatastore" store, and the shared state made from it.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;

final class PlacesState {
    private static final String DATA_STORE = "placesdatastore";
    private static final double INVALID = 999.999;

    private final LocalStorageService.DataStore store;
    private final PlacesPOIVariantSerializer serializer = new PlacesPOIVariantSerializer();
    private List<PlacesPOI> nearbyPOIs = new ArrayList<>();
    private List<PlacesPOI> userWithinPOIs = new ArrayList<>();
    private PlacesPOI lastEnteredPOI;
    private PlacesPOI lastExitedPOI;
    private double lastKnownLatitude = INVALID;
    private double lastKnownLongitude = INVALID;
    private String authStatus = PlacesAuthorizationStatus.UNKNOWN.stringValue();
    private long membershipTtl = 3600;
    private long membershipValidUntil;

    PlacesState(PlatformServices platformServices) {
        store = platformServices == null || platformServices.getLocalStorageService() == null ? null
                : platformServices.getLocalStorageService().getDataStore(DATA_STORE);
        load();
    }

    private void load() {
        if (store == null) {
            return;
        }
        nearbyPOIs = readList("nearbypois");
        userWithinPOIs = readList("userwithinpois");
        lastEnteredPOI = readOne("lastenteredpoi");
        lastExitedPOI = readOne("lastexitedpoi");
        lastKnownLatitude = Double.longBitsToDouble(store.getLong("lastknownlatitude", Double.doubleToLongBits(INVALID)));
        lastKnownLongitude = Double.longBitsToDouble(store.getLong("lastknownlongitude", Double.doubleToLongBits(INVALID)));
        authStatus = store.getString("authstatus", authStatus);
        membershipValidUntil = store.getLong("membershipvaliduntil", 0L);
        if (membershipValidUntil != 0 && System.currentTimeMillis() / 1000 > membershipValidUntil) {
            userWithinPOIs.clear();
            lastEnteredPOI = null;
            lastExitedPOI = null;
        }
    }

    private List<PlacesPOI> readList(String key) {
        String json = store.getString(key, null);
        List<PlacesPOI> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        try {
            org.json.JSONArray array = new org.json.JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                PlacesPOI poi = fromJson(array.getJSONObject(i));
                if (poi != null) {
                    list.add(poi);
                }
            }
        } catch (org.json.JSONException e) {
            Log.warning(PlacesConstants.LOG_TAG, "Stored %s are not valid (%s)", key, e);
        }
        return list;
    }

    private PlacesPOI readOne(String key) {
        String json = store.getString(key, null);
        try {
            return json == null ? null : fromJson(new org.json.JSONObject(json));
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    private PlacesPOI fromJson(org.json.JSONObject json) {
        try {
            return serializer.deserialize(Variant.fromObject(jsonToMap(json)));
        } catch (VariantException | org.json.JSONException e) {
            return null;
        }
    }

    private static java.util.Map<String, Object> jsonToMap(org.json.JSONObject json) throws org.json.JSONException {
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof org.json.JSONObject ? jsonToMap((org.json.JSONObject) value) : value == org.json.JSONObject.NULL ? null : value);
        }
        return map;
    }

    private String toJson(PlacesPOI poi) {
        return new org.json.JSONObject(serializer.serialize(poi).toObject() instanceof java.util.Map
                ? (java.util.Map<?, ?>) serializer.serialize(poi).toObject() : new java.util.HashMap<>()).toString();
    }

    private void save() {
        if (store == null) {
            return;
        }
        store.setString("nearbypois", listJson(nearbyPOIs));
        store.setString("userwithinpois", listJson(userWithinPOIs));
        if (lastEnteredPOI == null) {
            store.remove("lastenteredpoi");
        } else {
            store.setString("lastenteredpoi", toJson(lastEnteredPOI));
        }
        if (lastExitedPOI == null) {
            store.remove("lastexitedpoi");
        } else {
            store.setString("lastexitedpoi", toJson(lastExitedPOI));
        }
        store.setLong("lastknownlatitude", Double.doubleToLongBits(lastKnownLatitude));
        store.setLong("lastknownlongitude", Double.doubleToLongBits(lastKnownLongitude));
        store.setString("authstatus", authStatus);
        store.setLong("membershipvaliduntil", membershipValidUntil);
    }

    private String listJson(List<PlacesPOI> pois) {
        org.json.JSONArray array = new org.json.JSONArray();
        for (PlacesPOI poi : pois) {
            try {
                array.put(new org.json.JSONObject(toJson(poi)));
            } catch (org.json.JSONException e) {
                Log.warning(PlacesConstants.LOG_TAG, "Unable to store POI %s", poi);
            }
        }
        return array.toString();
    }

    void clearData() {
        nearbyPOIs = new ArrayList<>();
        userWithinPOIs = new ArrayList<>();
        lastEnteredPOI = null;
        lastExitedPOI = null;
        lastKnownLatitude = INVALID;
        lastKnownLongitude = INVALID;
        authStatus = PlacesAuthorizationStatus.UNKNOWN.stringValue();
        membershipValidUntil = 0;
        if (store != null) {
            store.removeAll();
        }
    }

    void setMembershipTtl(long ttlSeconds) {
        membershipTtl = ttlSeconds;
    }

    void setAuthStatus(String status) {
        authStatus = status;
        save();
    }

    void saveLastKnownLocation(double latitude, double longitude) {
        lastKnownLatitude = latitude;
        lastKnownLongitude = longitude;
        save();
    }

    PlacesGpsLocation getLastKnownLocation() {
        if (!PlacesUtil.isValidLat(lastKnownLatitude) || !PlacesUtil.isValidLon(lastKnownLongitude)) {
            return null;
        }
        return new PlacesGpsLocation(lastKnownLatitude, lastKnownLongitude);
    }

    List<PlacesPOI> getUserWithinPOIs() {
        return new ArrayList<>(userWithinPOIs);
    }

    /** Keeps the answer of a nearby query and the location it was asked for. */
    void processNetworkResponse(PlacesQueryResponse response, Event event) {
        nearbyPOIs = new ArrayList<>(response.nearByPOIs);
        userWithinPOIs = new ArrayList<>(response.containsUserPOIs);
        EventData data = event.getData();
        if (data != null) {
            lastKnownLatitude = data.optDouble("latitude", lastKnownLatitude);
            lastKnownLongitude = data.optDouble("longitude", lastKnownLongitude);
        }
        membershipValidUntil = System.currentTimeMillis() / 1000 + membershipTtl;
        save();
    }

    /** Applies an entry or exit of a known POI's region; null when the region is not a known POI or the type is unknown. */
    PlacesRegion processRegionEvent(Event event) {
        EventData data = event.getData();
        String regionId = data == null ? null : data.optString("regionid", null);
        String eventType = data == null ? null : data.optString("regioneventtype", null);
        if (regionId == null || eventType == null) {
            return null;
        }
        PlacesPOI poi = null;
        for (PlacesPOI candidate : nearbyPOIs) {
            if (regionId.equals(candidate.getIdentifier())) {
                poi = candidate;
            }
        }
        for (PlacesPOI candidate : userWithinPOIs) {
            if (regionId.equals(candidate.getIdentifier())) {
                poi = candidate;
            }
        }
        if (poi == null) {
            Log.debug(PlacesConstants.LOG_TAG, "Region %s is not a known POI", regionId);
            return null;
        }
        PlacesRegion region = new PlacesRegion(poi, eventType, event.getTimestamp() / 1000);
        if (PlacesRegion.PLACE_EVENT_ENTRY.equals(eventType)) {
            poi.setUserIsWithin(true);
            if (!userWithinPOIs.contains(poi)) {
                userWithinPOIs.add(poi);
            }
            lastEnteredPOI = poi;
        } else if (PlacesRegion.PLACE_EVENT_EXIT.equals(eventType)) {
            poi.setUserIsWithin(false);
            userWithinPOIs.remove(poi);
            lastExitedPOI = poi;
        } else {
            return null;
        }
        membershipValidUntil = System.currentTimeMillis() / 1000 + membershipTtl;
        save();
        return region;
    }

    EventData getPlacesSharedState() {
        EventData data = new EventData();
        data.putTypedList("nearbypois", nearbyPOIs, serializer);
        data.putTypedList("userwithinpois", userWithinPOIs, serializer);
        try {
            if (lastEnteredPOI != null) {
                data.putTypedObject("currentpoi", lastEnteredPOI, serializer);
                data.putTypedObject("lastenteredpoi", lastEnteredPOI, serializer);
            }
            if (lastExitedPOI != null) {
                data.putTypedObject("lastexitedpoi", lastExitedPOI, serializer);
            }
        } catch (VariantException e) {
            Log.warning(PlacesConstants.LOG_TAG, "Unable to share the last region POIs (%s)", e);
        }
        data.putString("authstatus", authStatus);
        data.putLong("validuntil", membershipValidUntil);
        return data;
    }
}
